/*
 * Creates each custom block of the mod with a matching block item under the dejavu namespace, as
 * static fields that run when the class initializes. Each block copies a vanilla block's settings,
 * then changes strength, light, collision or opacity. The resonant beacon's block entity type is
 * registered after the blocks. registerModBlocks only logs, but calling it loads the class and so
 * runs every registration.
 */
package com.example.dejavu.registry;

import com.example.dejavu.DejaVuMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2320;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {

	/**
	 * GLITCH_WALL and GLITCH_BEACON use ResonanceCrystalBlock, while GLITCH_FLOOR is a plain block
	 * with the same stone-based hardness.
	 */
	public static final class_2248 GLITCH_WALL = registerBlock("glitch_wall",
			new ResonanceCrystalBlock(FabricBlockSettings.copyOf(class_2246.field_10340)
					.luminance(8)
					.strength(4.0f)
					.requiresTool()));

	public static final class_2248 GLITCH_FLOOR = registerBlock("glitch_floor",
			new class_2248(FabricBlockSettings.copyOf(class_2246.field_10340)
					.strength(4.0f)
					.requiresTool()));

	public static final class_2248 GLITCH_BEACON = registerBlock("glitch_beacon",
			new ResonanceCrystalBlock(FabricBlockSettings.copyOf(class_2246.field_10033)
					.luminance(15)
					.strength(3.0f)
					.nonOpaque()));

	/**
	 * All five rot blocks are RotBlock; they differ only in the vanilla settings they copy and
	 * their strength, from 0.5 to 2.0.
	 */
	public static final class_2248 ORGANIC_ROT = registerBlock("organic_rot",
			new RotBlock(FabricBlockSettings.copyOf(class_2246.field_10566).strength(0.5f)));

	public static final class_2248 WOOD_ROT = registerBlock("wood_rot",
			new RotBlock(FabricBlockSettings.copyOf(class_2246.field_10126).strength(1.0f)));

	public static final class_2248 SOIL_ROT = registerBlock("soil_rot",
			new RotBlock(FabricBlockSettings.copyOf(class_2246.field_10566).strength(0.5f)));
	
	public static final class_2248 HARD_ROT = registerBlock("hard_rot",
			new RotBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
	
	public static final class_2248 STAGNANT_ROT = registerBlock("stagnant_rot",
			new RotBlock(FabricBlockSettings.copyOf(class_2246.field_37576).strength(0.5f)));

	/**
	 * The rotted plants copy their vanilla plant's settings, then drop collision and break
	 * instantly.
	 */
	public static final class_2248 ROTTED_GRASS = registerBlock("rotted_grass",
			new class_2261(
					FabricBlockSettings.copyOf(class_2246.field_10479).noCollision().breakInstantly()));

	/**
	 * Built on class_2320 so it carries the half property that WorldDecayMixin sets when placing
	 * the top half.
	 */
	public static final class_2248 ROTTED_TALL_GRASS = registerBlock("rotted_tall_grass",
			new class_2320(
					FabricBlockSettings.copyOf(class_2246.field_10214).noCollision().breakInstantly()));

	public static final class_2248 ROTTED_FERN = registerBlock("rotted_fern",
			new class_2261(
					FabricBlockSettings.copyOf(class_2246.field_10112).noCollision().breakInstantly()));

	public static final class_2248 ROTTED_FLOWER = registerBlock("rotted_flower",
			new class_2261(
					FabricBlockSettings.copyOf(class_2246.field_10449).noCollision().breakInstantly()));

	/**
	 * The four rotted crops are plain class_2248 instances rather than the plant classes used
	 * above.
	 */
	public static final class_2248 ROTTED_WHEAT = registerBlock("rotted_wheat",
			new class_2248(
					FabricBlockSettings.copyOf(class_2246.field_10293).noCollision().breakInstantly()));

	public static final class_2248 ROTTED_CARROTS = registerBlock("rotted_carrots",
			new class_2248(
					FabricBlockSettings.copyOf(class_2246.field_10609).noCollision().breakInstantly()));

	public static final class_2248 ROTTED_POTATOES = registerBlock("rotted_potatoes",
			new class_2248(
					FabricBlockSettings.copyOf(class_2246.field_10247).noCollision().breakInstantly()));

	public static final class_2248 ROTTED_BEETROOTS = registerBlock("rotted_beetroots",
			new class_2248(
					FabricBlockSettings.copyOf(class_2246.field_10341).noCollision().breakInstantly()));

	public static final class_2248 FROST_LANTERN = registerBlock("frost_lantern",
			new FrostLanternBlock(FabricBlockSettings.copyOf(class_2246.field_22110)
					.luminance(10)
					.strength(3.5f)
					.nonOpaque()));

	public static final class_2248 RESONANT_BEACON = registerBlock("resonant_beacon",
			new ResonantBeaconBlock(FabricBlockSettings.copyOf(class_2246.field_10327)
					.luminance(15)
					.strength(5.0f)
					.nonOpaque()));

	/**
	 * Registers the block and its item under the same id. It returns the block so the call can
	 * initialize a static field in one expression.
	 */
	private static class_2248 registerBlock(String name, class_2248 block) {
		class_2960 id = new class_2960("dejavu", name);
		class_2378.method_10230(class_7923.field_41175, id, block);
		class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new FabricItemSettings()));
		return block;
	}

	/**
	 * Must stay below RESONANT_BEACON: static fields initialize in textual order, and the builder
	 * reads RESONANT_BEACON, which would still be null if this field came first.
	 */
	public static final class_2591<ResonantBeaconBlockEntity> RESONANT_BEACON_BLOCK_ENTITY = class_2378
			.method_10230(
					class_7923.field_41181,
					new class_2960("dejavu", "resonant_beacon_block_entity"),
					FabricBlockEntityTypeBuilder.create(ResonantBeaconBlockEntity::new, RESONANT_BEACON).build());

	/**
	 * The body only logs; the useful effect is that calling it forces this class to initialize.
	 */
	public static void registerModBlocks() {
		DejaVuMod.LOGGER.info("Registering blocks for dejavu");
	}
}
