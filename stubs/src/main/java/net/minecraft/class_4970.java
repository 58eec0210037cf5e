// Stand-in for Minecraft's AbstractBlock and its settings; the stand-in game reads no setting.
package net.minecraft;

public abstract class class_4970 {
	public class_4970(class_2251 settings) {
	}

	/**
	 * Empty in this stub; Minecraft's version removes the block entity when the block itself is
	 * replaced.
	 */
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
	}

	public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9549(state, world, pos, context); }

	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_2248.method_9541(0, 0, 0, 16, 16, 16); }

	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
	}

	public static class class_2251 {
	}
}
