package com.example.dejavu;

import com.example.dejavu.data.DissonanceTracker;
import com.example.dejavu.data.LanternSavedData;
import com.example.dejavu.registry.ModBlocks;
import com.example.dejavu.registry.ModEntities;
import com.example.dejavu.registry.ModItemGroups;
import com.example.dejavu.registry.ModItems;
import com.example.dejavu.registry.ModParticles;

import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DejaVuMod implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("dejavu");

	/**
	 * Same radius as the resonant beacon's safe zone.
	 */
	private static final int PROTECTION_RADIUS = 30;

	@Override
	public void onInitialize() {
		ModBlocks.registerModBlocks();
		// ModItems and ModParticles register in static fields, and their register methods only
		// log, so these calls matter because they make those classes load.
		ModItems.registerModItems();
		ModItemGroups.registerItemGroups();
		ModParticles.registerParticles();
		ModEntities.registerModEntities();

		// A value loaded from the save reaches the client once the player joins.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> syncDissonance(handler.field_14140));
	}

	/**
	 * Writes one int, then one boolean; the client receiver reads them in that order.
	 */
	public static void syncDissonance(class_3222 player) {
		class_2540 buf = PacketByteBufs.create();
		buf.writeInt(((DissonanceTracker) player).getDissonance());
		buf.writeBoolean(((DissonanceTracker) player).isProtected());
		// The channel must match the id the client receiver listens on, dejavu:dissonance_sync.
		ServerPlayNetworking.send(player, new class_2960("dejavu", "dissonance_sync"), buf);
	}

	public static int getDissonance(class_1657 player) {
		return ((DissonanceTracker) player).getDissonance();
	}

	/**
	 * True when a lantern or beacon stands within the protection radius on every axis; only the
	 * chunks that the radius reaches are looked at.
	 */
	public static boolean isPosProtected(class_3218 world, class_2338 pos) {
		Map<class_1923, Set<class_2338>> lanterns = LanternSavedData.getServerState(world).lanterns;
		// The shift floors negative values. For x = 20 the range runs from (20-30)>>4 = -1 to
		// (20+30)>>4 = 3, which is five chunk columns per axis.
		for (int cx = (pos.method_10263() - PROTECTION_RADIUS) >> 4; cx <= (pos.method_10263() + PROTECTION_RADIUS) >> 4; cx++) {
			for (int cz = (pos.method_10260() - PROTECTION_RADIUS) >> 4; cz <= (pos.method_10260() + PROTECTION_RADIUS) >> 4; cz++) {
				// A chunk with no entry gives an empty set, not null.
				for (class_2338 lantern : lanterns.getOrDefault(new class_1923(cx, cz), Set.of())) {
					// The check is a cube, not a sphere, and y is not used to pick chunks, so a
					// lantern 30 blocks straight above still protects.
					if (Math.abs(lantern.method_10263() - pos.method_10263()) <= PROTECTION_RADIUS
							&& Math.abs(lantern.method_10264() - pos.method_10264()) <= PROTECTION_RADIUS
							&& Math.abs(lantern.method_10260() - pos.method_10260()) <= PROTECTION_RADIUS) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
