/*
 * Positions are grouped by chunk key in memory and saved as one flat long array under "Lanterns".
 * Each position goes to a long with method_10063 and back with class_2338.method_10092, so the two
 * must stay a matching pair.
 */
package com.example.dejavu.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * The world's index of frost lanterns and resonant beacons, per chunk, saved with the world.
 */
public class LanternSavedData extends class_18 {
	/**
	 * Concurrent map and concurrent key sets; the blocks remove a chunk key as soon as its set
	 * becomes empty.
	 */
	public final Map<class_1923, Set<class_2338>> lanterns = new ConcurrentHashMap<>();

	public static LanternSavedData getServerState(class_3218 world) {
		return world.method_17983().method_17924(LanternSavedData::createFromNbt, LanternSavedData::new, "dejavu_lanterns");
	}

	public static LanternSavedData createFromNbt(class_2487 nbt) {
		LanternSavedData data = new LanternSavedData();
		for (long packed : nbt.method_10565("Lanterns")) {
			class_2338 pos = class_2338.method_10092(packed);
			data.lanterns.computeIfAbsent(new class_1923(pos), k -> ConcurrentHashMap.newKeySet()).add(pos);
		}
		return data;
	}

	@Override
	public class_2487 method_75(class_2487 nbt) {
		// An empty index writes an empty array, which createFromNbt reads back as an empty map.
		nbt.method_10564("Lanterns", lanterns.values().stream().flatMap(Set::stream).mapToLong(class_2338::method_10063).toArray());
		return nbt;
	}
}
