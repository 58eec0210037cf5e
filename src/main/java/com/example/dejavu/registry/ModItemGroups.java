/*
 * Defines the mod's creative inventory tab and registers it as dejavu:dejavu_group. The tab uses
 * the dissonance crystal as its icon, a translatable title key and a fixed list of entries. It
 * mixes items from ModItems with blocks from ModBlocks.
 */
package com.example.dejavu.registry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {

	/**
	 * The icon is built by a lambda, so ModItems.DISSONANCE_CRYSTAL is read when the stack is made
	 * rather than when this field initializes.
	 */
	public static final class_1761 DEJAVU_GROUP = FabricItemGroup.builder()
			.method_47320(() -> new class_1799(ModItems.DISSONANCE_CRYSTAL))
			.method_47321(class_2561.method_43471("itemGroup.dejavu.group"))
			.method_47317((context, entries) -> {
				// Entries show in the tab in the order added here. Blocks can be passed directly
				// because ModBlocks.registerBlock gives each one a block item.
				entries.method_45421(ModItems.DISSONANCE_CRYSTAL);
                entries.method_45421(ModItems.CHRONO_DIAL);
				entries.method_45421(ModBlocks.GLITCH_WALL);
				entries.method_45421(ModBlocks.GLITCH_FLOOR);
				entries.method_45421(ModBlocks.GLITCH_BEACON);
				entries.method_45421(ModBlocks.ORGANIC_ROT);
				entries.method_45421(ModBlocks.SOIL_ROT);
				entries.method_45421(ModBlocks.STAGNANT_ROT);
				entries.method_45421(ModBlocks.HARD_ROT);
				entries.method_45421(ModBlocks.WOOD_ROT);
				entries.method_45421(ModBlocks.ROTTED_WHEAT);
				entries.method_45421(ModBlocks.ROTTED_CARROTS);
				entries.method_45421(ModBlocks.ROTTED_POTATOES);
				entries.method_45421(ModBlocks.ROTTED_BEETROOTS);
				entries.method_45421(ModBlocks.ROTTED_GRASS);
				entries.method_45421(ModBlocks.ROTTED_TALL_GRASS);
				entries.method_45421(ModBlocks.ROTTED_FERN);
				entries.method_45421(ModBlocks.ROTTED_FLOWER);
				entries.method_45421(ModBlocks.FROST_LANTERN);
				entries.method_45421(ModBlocks.RESONANT_BEACON);
                entries.method_45421(ModItems.FROST_TALISMAN);
                entries.method_45421(ModItems.HEART_OF_RESONANCE);
				entries.method_45421(ModItems.ROT);
			})
			.method_47324();

	/**
	 * The group is built when the class loads, but it only enters the registry when this is
	 * called.
	 */
	public static void registerItemGroups() {
		class_2378.method_10230(class_7923.field_44687,
				new class_2960("dejavu", "dejavu_group"), DEJAVU_GROUP);
	}
}
