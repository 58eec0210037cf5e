/*
 * A full-cube block with a block entity that ticks through ResonantBeaconBlockEntity.tick, whose
 * positions are recorded per chunk in the world's LanternSavedData. Placing it in a server world
 * adds its position to its chunk's set and marks the data changed. Replacing it with a different
 * block removes the position and drops the chunk entry once the set is empty. Its display callback
 * spawns a central pulse, occasional glitch particles and a sparse particle shell of radius 30.
 */
package com.example.dejavu.registry;

import com.example.dejavu.DejaVuMod;
import com.example.dejavu.data.LanternSavedData;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ResonantBeaconBlock extends class_2237 {

	/**
	 * A full 16×16×16 cube, returned for both shape queries below.
	 */
	private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 16);

	public ResonantBeaconBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ResonantBeaconBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
			class_2591<T> type) {
		// The helper matches the requested type against RESONANT_BEACON_BLOCK_ENTITY; the world is
		// not checked, so the ticker is handed out on either side.
		return method_31618(type, ModBlocks.RESONANT_BEACON_BLOCK_ENTITY, ResonantBeaconBlockEntity::tick);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
			class_3726 context) {
		return SHAPE;
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos,
			class_3726 context) {
		return SHAPE;
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer,
			class_1799 itemStack) {
		super.method_9567(world, pos, state, placer, itemStack);
		if (world instanceof class_3218 serverWorld) {
			class_1923 chunkPos = new class_1923(pos);
			LanternSavedData data = LanternSavedData
					.getServerState(serverWorld);
			// The first beacon in a chunk creates a concurrent set, and later beacons there share
			// it; adding the same position twice still leaves one entry.
			data.lanterns.computeIfAbsent(chunkPos,
					k -> ConcurrentHashMap.newKeySet()).add(pos);
			// Marks the saved data changed so the new position is written out with the world.
			data.method_80();
			DejaVuMod.LOGGER.info("Resonant Beacon placed at " + pos + " and saved permanently to world data.");
		}
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Skips a change between states of the same block, so only a real replacement removes the
		// recorded position.
		if (!state.method_27852(newState.method_26204()) && world instanceof class_3218 serverWorld) {
			class_1923 chunkPos = new class_1923(pos);
			LanternSavedData data = LanternSavedData
					.getServerState(serverWorld);
			Set<class_2338> set = data.lanterns.get(chunkPos);
			if (set != null) {
				set.remove(pos);
				// Dropping empty sets keeps the map limited to chunks that still hold a beacon.
				if (set.isEmpty())
					data.lanterns.remove(chunkPos);
				data.method_80();
			}
			// This log line runs whether or not a recorded entry was found.
			DejaVuMod.LOGGER.info("Resonant Beacon removed from " + pos + " and removed from save file.");
		}
		// Called on every path, after the saved-data update.
		super.method_9536(state, world, pos, newState, moved);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Beacon visual effect: expanding pulse
		double centerX = pos.method_10263() + 0.5;
		double centerY = pos.method_10264() + 0.5;
		double centerZ = pos.method_10260() + 0.5;
		
		// Central pulse
		world.method_8406(ModParticles.RESONANCE_PULSE, centerX, centerY, centerZ, 0, 0, 0);
		
		// Nearby Dissonance Glitches (one tick in three)
		if (random.method_43048(3) == 0) {
			// Offset up to ±0.75 blocks horizontally and 0.5 to 1.5 above the center, drifting
			// upward at 0.05.
			world.method_8406(ModParticles.DISSONANCE_GLITCH, 
				centerX + (random.method_43058() - 0.5) * 1.5, 
				centerY + 0.5 + random.method_43058(), 
				centerZ + (random.method_43058() - 0.5) * 1.5, 
				0, 0.05, 0);
		}

		// Global Spherical Shell Effect (Large Bubble)
		int samples = 400;
		// Stepping theta by this angle, about 2.39996 radians, spreads the 400 points evenly
		// around the sphere.
		double phi = Math.PI * (3.0 - Math.sqrt(5.0)); // Golden Angle
		
		for (int i = 0; i < samples; i++) {
			// Runs from 1 at i=0 down to -1 at i=399, and radiusAtY is the horizontal radius of
			// the unit sphere at that height.
			double y = 1.0 - (i / (float)(samples - 1)) * 2.0;
			double radiusAtY = Math.sqrt(1.0 - y * y);
			double theta = phi * i;

			double radius = 30.0; // Shell radius in blocks
			
			double xo = Math.cos(theta) * radiusAtY * radius;
			double yo = y * radius;
			double zo = Math.sin(theta) * radiusAtY * radius;

			// yo > -10 with radius 30 keeps points with y above -1/3, which is i 0..265 or 266
			// points; at a 5% chance that is about 13 particles per call.
			if (yo > -10 && random.method_43057() < 0.05f) { // Skip the lower shell and emit sparsely
				world.method_8406(ModParticles.RESONANCE_PULSE, 
					centerX + xo, 
					centerY + yo, 
					centerZ + zo, 
					0, 0, 0);
			}
		}
	}
}
