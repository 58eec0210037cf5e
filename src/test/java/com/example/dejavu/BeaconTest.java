/*
 * Checks the per-chunk lantern index and the resonant beacon in a Game world that each test ticks,
 * reopens or renders itself. assertIndexFollows runs the same place, reopen and break cycle for
 * either indexed block. The pulse test puts a player, a second player and a shadow at chosen
 * distances, then checks them after one tick and again at world time 20.
 */
package com.example.dejavu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.dejavu.data.LanternSavedData;
import com.example.dejavu.registry.ModBlocks;
import com.example.dejavu.registry.ModEntities;
import com.example.dejavu.registry.ModParticles;
import com.example.dejavu.registry.ShadowPlayerEntity;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_1294;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import standin.Game;

class BeaconTest {
	static final class_2338 POS = new class_2338(20, 64, -5);

	static void assertIndexFollows(class_2248 block) {
		Game game = new Game("minecraft:overworld", 0, 128);
		game.place(POS, block);
		assertEquals(Set.of(POS), LanternSavedData.getServerState(game.world).lanterns.get(new class_1923(POS)));

		Game reopened = game.reopen();
		// data is read before breakBlock and checked after it, so this passes only if
		// getServerState hands back the same instance each time.
		LanternSavedData data = LanternSavedData.getServerState(reopened.world);
		assertEquals(Set.of(POS), data.lanterns.get(new class_1923(POS)));
		reopened.breakBlock(POS);
		// Removing the only entry must also remove its chunk key, not leave an empty set behind.
		assertFalse(data.lanterns.containsKey(new class_1923(POS)));
	}

	@Test
	void beaconIsIndexedAndKeptAcrossReopen() {
		assertIndexFollows(ModBlocks.RESONANT_BEACON);
	}

	@Test
	void frostLanternIsIndexedAndKeptAcrossReopen() {
		assertIndexFollows(ModBlocks.FROST_LANTERN);
	}

	@Test
	void beaconPulsesEveryTwentyTicks() {
		Game game = new Game("minecraft:overworld", 0, 128);
		game.place(POS, ModBlocks.RESONANT_BEACON);
		// On x the player stands 10 blocks from the beacon. far, at x 51.5, is 31 blocks off, one
		// beyond the radius of 30 that DejaVuMod shares with the beacon.
		game.player.method_5814(30.5, 64, -5.5);
		class_3222 far = new class_3222(game.server, game.world);
		far.method_5814(51.5, 64, -5.5);
		game.world.method_8649(far);
		ShadowPlayerEntity shadow = ModEntities.SHADOW_PLAYER.method_5883(game.world);
		shadow.method_5814(25.5, 64.5, -2.5);
		game.world.method_8649(shadow);

		game.tick();
		// After one tick only the client pulse particle at the beacon centre appears; the player
		// has no effect yet and the shadow still has 20 health.
		assertNull(game.player.method_6112(class_1294.field_5924));
		assertEquals(20f, shadow.method_6032());
		assertTrue(game.clientWorld.particles.stream().anyMatch(p -> p.type() == ModParticles.RESONANCE_PULSE && p.x() == 20.5 && p.y() == 64.5));

		while (game.world.time < 20) game.tick();
		// At world time 20 the near player has the effect with method_5584 of 60, far has none,
		// and the shadow has lost 2 health.
		assertEquals(60, game.player.method_6112(class_1294.field_5924).method_5584());
		assertNull(far.method_6112(class_1294.field_5924));
		assertEquals(18f, shadow.method_6032());
		assertEquals(0.5, shadow.method_18798().field_1351);
		// The shadow is 5 blocks past the beacon centre on x and 2 on z, so the push must be
		// positive on both, with 0.5 upward.
		assertTrue(shadow.method_18798().field_1352 > 1 && shadow.method_18798().field_1350 > 0, "pushed away from the beacon");
		assertEquals(new class_1937.Emitted(ModParticles.RESONANCE_PULSE, 25.5, 65.5, -2.5, 10), game.world.particles.get(0));
	}

	@Test
	void rendererDrawsCoreShellAndBeamsWithABalancedStack() {
		Game game = new Game("minecraft:overworld", 0, 128);
		game.place(POS, ModBlocks.RESONANT_BEACON);
		Game.Frame frame = game.render();
		assertEquals(Map.of("entity_translucent[dejavu:textures/block/glitch_beacon.png]", 56,
				"entity_translucent[dejavu:textures/block/glitch_wall.png]", 160), frame.vertices());
		assertTrue(frame.balanced());
	}
}
