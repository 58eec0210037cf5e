/*
 * Adds each placed lantern to LanternSavedData under its chunk key and takes it out when the block
 * turns into another block, calling method_80 after every real change. Both hooks skip any world
 * that is not a class_3218, so client copies never touch the index.
 */
package com.example.dejavu.registry;

import com.example.dejavu.data.LanternSavedData;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps LanternSavedData's per-chunk index in step with the world, as ResonantBeaconBlock does.
 */
public class FrostLanternBlock extends class_2248 {
	public FrostLanternBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
		super.method_9567(world, pos, state, placer, itemStack);
		if (world instanceof class_3218 serverWorld) {
			LanternSavedData data = LanternSavedData.getServerState(serverWorld);
			data.lanterns.computeIfAbsent(new class_1923(pos), k -> ConcurrentHashMap.newKeySet()).add(pos);
			data.method_80();
		}
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// A new state of the same block is not a removal, so its entry stays. The index is updated
		// before the superclass hook runs.
		if (!state.method_27852(newState.method_26204()) && world instanceof class_3218 serverWorld) {
			LanternSavedData data = LanternSavedData.getServerState(serverWorld);
			Set<class_2338> set = data.lanterns.get(new class_1923(pos));
			if (set != null && set.remove(pos)) {
				// Dropping the empty set keeps the map free of empty keys; BeaconTest expects
				// containsKey to be false after the break.
				if (set.isEmpty()) data.lanterns.remove(new class_1923(pos));
				data.method_80();
			}
		}
		super.method_9536(state, world, pos, newState, moved);
	}
}
