// Stand-in for Minecraft's TallPlantBlock: a plant whose states are a lower or an upper half.
package net.minecraft;

public class class_2320 extends class_2261 {
	public static final class_2754<class_2756> field_10929 = new class_2754<>();

	public class_2320(class_2251 settings) {
		super(settings);
		method_9590(method_9564().method_11657(field_10929, class_2756.field_12607));
	}
}
