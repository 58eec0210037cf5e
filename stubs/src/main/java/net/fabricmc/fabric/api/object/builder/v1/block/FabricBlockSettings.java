// Stand-in for Fabric API's FabricBlockSettings: the stand-in game reads no block setting.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
	/**
	 * The block is ignored, unlike Fabric, which copies its settings.
	 */
	public static FabricBlockSettings copyOf(class_4970 block) { return new FabricBlockSettings(); }

	public FabricBlockSettings luminance(int value) { return this; }

	public FabricBlockSettings strength(float value) { return this; }

	public FabricBlockSettings requiresTool() { return this; }

	public FabricBlockSettings nonOpaque() { return this; }

	public FabricBlockSettings noCollision() { return this; }

	public FabricBlockSettings breakInstantly() { return this; }
}
