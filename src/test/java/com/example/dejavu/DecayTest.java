/*
 * Checks that dissonance turns blocks around the player into rot, one tier at a time, and that a
 * frost lantern stops it. decayed() fills a 16 by 16 layer at y 0, puts the player at its centre,
 * sets the dissonance and runs 300 ticks. It then counts the blocks of the target type.
 */
package com.example.dejavu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.dejavu.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;

import org.junit.jupiter.api.Test;

import standin.Game;

class DecayTest {
	/** Fills one chunk of a one-block-high world with a block and counts what it decayed into. */
	static long decayed(int dissonance, class_2248 from, class_2248 to, class_2248 lantern) {
		Game game = new Game("minecraft:overworld", 0, 1);
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++) game.world.method_8652(new class_2338(x, 0, z), from.method_9564(), 3);
		// At (20, 0, 20) every filled block is at most 20 away on each axis, inside the radius of
		// 30 that isPosProtected checks.
		if (lantern != null) game.place(new class_2338(20, 0, 20), lantern);
		game.player.method_5814(8.5, 0, 8.5);
		DissonanceTest.tracker(game.player).setDissonance(dissonance);
		for (int i = 0; i < 300; i++) game.tick();
		return game.world.blocks.values().stream().filter(s -> s.method_27852(to)).count();
	}

	@Test
	void eachTierStartsAtItsThreshold() {
		// Each row is threshold, source block and rot block. For the first row, dissonance 9 must
		// turn nothing and 10 must turn at least one block.
		Object[][] tiers = {{10, class_2246.field_10219, ModBlocks.ORGANIC_ROT}, {26, class_2246.field_10566, ModBlocks.SOIL_ROT},
				{51, class_2246.field_10382, ModBlocks.STAGNANT_ROT}, {76, class_2246.field_10340, ModBlocks.HARD_ROT}};
		for (Object[] tier : tiers) {
			int threshold = (int) tier[0];
			assertEquals(0, decayed(threshold - 1, (class_2248) tier[1], (class_2248) tier[2], null), "below " + threshold);
			assertTrue(decayed(threshold, (class_2248) tier[1], (class_2248) tier[2], null) > 0, "at " + threshold);
		}
	}

	@Test
	void tallGrassRotsWithBothHalves() {
		Game game = new Game("minecraft:overworld", 0, 2);
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++) {
				game.world.method_8652(new class_2338(x, 0, z), class_2246.field_10214.method_9564(), 3);
				game.world.method_8652(new class_2338(x, 1, z), class_2246.field_10214.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609), 3);
			}
		DissonanceTest.tracker(game.player).setDissonance(10);
		for (int i = 0; i < 300; i++) game.tick();
		int rotted = 0;
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++) {
				class_2680 lower = game.world.method_8320(new class_2338(x, 0, z)), upper = game.world.method_8320(new class_2338(x, 1, z));
				// Both halves must stay the same block and the upper one keep its half value, so
				// rot has to replace the pair together, never one half.
				assertEquals(lower.method_26204(), upper.method_26204());
				assertEquals(class_2756.field_12609, upper.method_11654(class_2320.field_10929));
				if (lower.method_27852(ModBlocks.ROTTED_TALL_GRASS)) rotted++;
			}
		assertTrue(rotted > 0);
	}

	@Test
	void nothingDecaysNearAFrostLantern() {
		// Dissonance 100 is above every tier's threshold, so any rot here would mean the lantern
		// did not protect.
		assertEquals(0, decayed(100, class_2246.field_10219, ModBlocks.ORGANIC_ROT, ModBlocks.FROST_LANTERN));
	}
}
