// Stand-in for Fabric API's FabricBlockSettings: a copy of a block's settings, then changed.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
	public static FabricBlockSettings copyOf(class_4970 block) {
		FabricBlockSettings settings = new FabricBlockSettings();
		settings.luminance = block.settings.luminance;
		settings.hardness = block.settings.hardness;
		settings.requiresTool = block.settings.requiresTool;
		settings.opaque = block.settings.opaque;
		settings.collidable = block.settings.collidable;
		return settings;
	}

	public FabricBlockSettings luminance(int value) { luminance = value; return this; }

	public FabricBlockSettings strength(float value) { hardness = value; return this; }

	public FabricBlockSettings requiresTool() { requiresTool = true; return this; }

	public FabricBlockSettings nonOpaque() { opaque = false; return this; }

	public FabricBlockSettings noCollision() { collidable = false; opaque = false; return this; }

	public FabricBlockSettings breakInstantly() { hardness = 0; return this; }
}
