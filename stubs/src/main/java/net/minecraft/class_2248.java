// Stand-in for Minecraft's Block: a default state, and the item made for it.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
	private class_2680 defaultState = new class_2680(this, Map.of());
	class_1792 item;

	public class_2248(class_2251 settings) { super(settings); }

	public class_2680 method_9564() { return defaultState; }

	protected final void method_9590(class_2680 state) { defaultState = state; }

	@Override
	public class_1792 method_8389() { return item; }

	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
	}

	public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
		// The coordinates are ignored, unlike Minecraft, which builds a cuboid from them in
		// sixteenths.
		return new class_265();
	}
}
