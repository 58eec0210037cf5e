// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
	private final class_2591<?> type;
	private class_1937 world;

	/**
	 * Drops pos and state, which Minecraft keeps.
	 */
	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
	}

	public class_2591<?> method_11017() { return type; }

	public class_1937 method_10997() { return world; }

	public void method_31662(class_1937 world) { this.world = world; }
}
