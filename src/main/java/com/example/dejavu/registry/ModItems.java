/*
 * Registers five plain items under the dejavu namespace in static field initializers, each a
 * class_1792 with default FabricItemSettings.
 */
package com.example.dejavu.registry;

import com.example.dejavu.DejaVuMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
	public static final class_1792 DISSONANCE_CRYSTAL = registerItem("dissonance_crystal");
	public static final class_1792 CHRONO_DIAL = registerItem("chrono_dial");
	public static final class_1792 FROST_TALISMAN = registerItem("frost_talisman");
	public static final class_1792 HEART_OF_RESONANCE = registerItem("heart_of_resonance");
	public static final class_1792 ROT = registerItem("rot");

	private static class_1792 registerItem(String name) {
		return class_2378.method_10230(class_7923.field_41178, new class_2960("dejavu", name), new class_1792(new FabricItemSettings()));
	}

	/**
	 * Its only statement is the log line. The call matters because it loads the class, which runs
	 * every field initializer and so registers all five items.
	 */
	public static void registerModItems() {
		DejaVuMod.LOGGER.info("Registering items for dejavu");
	}
}
