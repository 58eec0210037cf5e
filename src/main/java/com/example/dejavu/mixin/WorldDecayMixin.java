/*
 * Turns blocks near players into rot blocks at random, driven by the dissonance of the player the
 * world lookup returns for that spot. After each chunk tick of the server world, one call in ten
 * picks a random spot in the chunk at any height of the world. It then rejects air, spots with no
 * player found, dissonance under 10 and positions DejaVuMod reports as protected. Each tier met
 * replaces its group of vanilla blocks or block tags with one ModBlocks rot block, using flags 2 |
 * 16.
 */
package com.example.dejavu.mixin;

import com.example.dejavu.DejaVuMod;
import com.example.dejavu.registry.ModBlocks;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Decay runs on the server world. Tiers are cumulative, but their block sets do not overlap, so
 * one call changes at most one block, or both halves of a tall grass.
 */
@Mixin(class_3218.class)
public class WorldDecayMixin {

	/**
	 * One generator per world instance, shared by every chunk tick of that world and separate from
	 * the world's own random source.
	 */
	private final Random random = new Random();

	@Inject(method = "tickChunk", at = @At("TAIL"))
	private void onTickChunk(class_2818 chunk, int randomTickSpeed, CallbackInfo ci) {
		class_3218 world = (class_3218) (Object) this;
		class_1923 chunkPos = chunk.method_12004();

		// Only one in ten chunk ticks attempts a decay
		if (random.nextInt(10) != 0)
			return;

		// Adds 0..15 to the chunk's base coordinates, so x and z stay inside the ticked chunk; a
		// chunk starting at x=32 gives x in 32..47.
		int x = chunkPos.method_8326() + random.nextInt(16);
		int z = chunkPos.method_8328() + random.nextInt(16);
		// Dynamic Y-range: Checks from World Min Y to World Max Y
		int y = world.method_31607() + random.nextInt(world.method_31605());

		// y spans from the minimum height up to one below min + height; with min -64 and height
		// 384 that is -64..319.
		class_2338 pos = new class_2338(x, y, z);
		class_2680 state = world.method_8320(pos);
		// Air is rejected before the player lookup and the protection check.
		if (state.method_26215())
			return;

		// Decay follows the dissonance of the nearest player
		class_1657 player = world.method_18459(x, y, z, -1, false);
		if (player == null)
			return;

		// The dissonance comes from the player returned here, so two players standing near the
		// same spot do not add together.
		int dissonance = DejaVuMod.getDissonance(player);
		if (dissonance < 10)
			return; // Nothing decays if player is purified (<10)

		// Checked after the dissonance gate, so protection is only looked up when a decay could
		// really happen.
		if (DejaVuMod.isPosProtected(world, pos))
			return;

		// --- TIER 1: organic (10+) ---
		// Affects foliage and natural surfaces.
		if (dissonance >= 10) {
			if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10503)
					|| state.method_27852(class_2246.field_9988) || state.method_27852(class_2246.field_10539)) {
				world.method_8652(pos, ModBlocks.ORGANIC_ROT.method_9564(), 2 | 16);
			} else if (state.method_27852(class_2246.field_10479)) {
				world.method_8652(pos, ModBlocks.ROTTED_GRASS.method_9564(), 2 | 16);
			} else if (state.method_27852(class_2246.field_10214)) {
				// Both halves of the tall grass rot together
				class_2338 lower = state.method_11654(class_2320.field_10929) == class_2756.field_12609 ? pos.method_10074() : pos;
				world.method_8652(lower, ModBlocks.ROTTED_TALL_GRASS.method_9564(), 2 | 16);
				world.method_8652(lower.method_10084(), ModBlocks.ROTTED_TALL_GRASS.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609), 2 | 16);
			} else if (state.method_27852(class_2246.field_10112)) {
				// Flowers are matched by tag after the specific plants, so the exact-block checks
				// above take precedence.
				world.method_8652(pos, ModBlocks.ROTTED_FERN.method_9564(), 2 | 16);
			} else if (state.method_26164(class_3481.field_15480)) {
				world.method_8652(pos, ModBlocks.ROTTED_FLOWER.method_9564(), 2 | 16);
			}
		}

		// --- TIER 2: soil (26+) ---
		if (dissonance >= 26) {
			if (state.method_27852(class_2246.field_10566) || state.method_27852(class_2246.field_10431)
					|| state.method_27852(class_2246.field_10161)) {
				// state is the block read before any change, so a block replaced by an earlier
				// tier in this call is never tested again as its new type.
				world.method_8652(pos, ModBlocks.SOIL_ROT.method_9564(), 2 | 16);
			}
		}

		// --- TIER 3: stagnant (51+) ---
		if (dissonance >= 51) {
			if (state.method_27852(class_2246.field_10382) || state.method_27852(class_2246.field_10164)
					|| state.method_27852(class_2246.field_10034) || state.method_27852(class_2246.field_10181)
					|| state.method_27852(class_2246.field_9980) || state.method_27852(class_2246.field_10033)
					|| state.method_26164(class_3481.field_15495)) {
				// With dissonance 60, tiers 1 to 3 apply and tier 4 does not; with 80, all four
				// apply.
				world.method_8652(pos, ModBlocks.STAGNANT_ROT.method_9564(), 2 | 16);
			}
		}

		// --- TIER 4: hard (76+) ---
		if (dissonance >= 76) {
			if (state.method_27852(class_2246.field_10340) || state.method_27852(class_2246.field_28888)
					|| state.method_27852(class_2246.field_10515) || state.method_27852(class_2246.field_10471)
					|| state.method_27852(class_2246.field_10540)
					|| state.method_26164(class_3481.field_29193) || state.method_26164(class_3481.field_28988)
					|| state.method_26164(class_3481.field_23062) || state.method_26164(class_3481.field_28989)
					|| state.method_26164(class_3481.field_28990) || state.method_26164(class_3481.field_28991)
					|| state.method_26164(class_3481.field_29194) || state.method_26164(class_3481.field_29195)) {
				// Hard blocks are matched both by explicit blocks and by several block tags, all
				// mapped to the same HARD_ROT.
				world.method_8652(pos, ModBlocks.HARD_ROT.method_9564(), 2 | 16);
			}
		}
	}
}
