/*
 * Checks how a player's dissonance reaches the client, is saved and is shown on the HUD. It also
 * checks how high dissonance lets a sneaking player phase through blocks and shakes the camera in
 * the maze dimension. Values are set on game.player and read back from game.clientPlayer, so each
 * setter must sync at once.
 */
package com.example.dejavu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.dejavu.data.DissonanceTracker;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

import standin.Game;

class DissonanceTest {
	static DissonanceTracker tracker(class_1657 player) {
		return (DissonanceTracker) player;
	}

	@Test
	void dissonanceReachesTheClientAndSurvivesReopen() {
		Game game = new Game("minecraft:overworld", 0, 16);
		// Protection is set before dissonance, and syncDissonance sends both values in one packet,
		// so the sync after setDissonance already carries the flag.
		tracker(game.player).setProtected(true);
		tracker(game.player).setDissonance(42);
		assertEquals(42, tracker(game.clientPlayer).getDissonance());
		assertTrue(tracker(game.clientPlayer).isProtected());

		Game reopened = game.reopen();
		assertEquals(42, tracker(reopened.player).getDissonance());
		assertTrue(tracker(reopened.player).isProtected());
		// The reopened client learns the value only through the JOIN listener in DejaVuMod.
		assertEquals(42, tracker(reopened.clientPlayer).getDissonance(), "sent when the player joins");
	}

	@Test
	void addClampsAtZeroAndAbsentKeysKeepTheValue() {
		Game game = new Game("minecraft:overworld", 0, 16);
		tracker(game.player).setDissonance(5);
		// 5 - 8 clamps to 0, not -3; reading it on the client shows that add also syncs.
		tracker(game.player).addDissonance(-8);
		assertEquals(0, tracker(game.clientPlayer).getDissonance());
		tracker(game.player).addDissonance(3);
		// Reading an empty compound must leave 3 and false, so loading keeps the current value for
		// each missing key.
		game.player.method_5749(new class_2487());
		assertEquals(3, tracker(game.player).getDissonance());
		assertFalse(tracker(game.player).isProtected());
	}

	@Test
	void hudShowsDissonanceAndProtection() {
		Game game = new Game("minecraft:overworld", 0, 16);
		tracker(game.player).setProtected(true);
		tracker(game.player).setDissonance(42);
		assertEquals(List.of("Dissonance: 42", "Protected"), game.render().hud());
		class_310.method_1551().field_1724 = null;
		assertEquals(List.of(), game.render().hud());
	}

	static class_3222 sneakingPlayer(Game game, int dissonance, double x, double y) {
		class_3222 player = game.player;
		tracker(player).setDissonance(dissonance);
		player.method_5660(true);
		player.method_24830(true);
		player.method_5814(x, y, 0.5);
		return player;
	}

	@Test
	void lookingDownPhasesTwoBlocksThenCoolsDown() {
		Game game = new Game("minecraft:overworld", 0, 64);
		class_3222 player = sneakingPlayer(game, 80, 0.5, 10);
		player.method_36457(60f);
		game.tick();
		// With method_36457(60f), one tick moves the player from y 10 to 8, two blocks down, and
		// plays one sound.
		assertEquals(8, player.method_23318());
		assertTrue(player.field_5960);
		assertEquals(List.of(class_3417.field_14879), game.world.sounds);
		for (int i = 0; i < 19; i++) game.tick();
		assertEquals(8, player.method_23318(), "20-tick cooldown");
		game.tick();
		// Tick 21 is the first after the 20-tick cooldown and takes y from 8 to 6. The stone at y
		// 4 then blocks the next landing.
		assertEquals(6, player.method_23318());
		game.world.method_8652(new class_2338(0, 4, 0), class_2246.field_10340.method_9564(), 3);
		for (int i = 0; i < 20; i++) game.tick();
		assertEquals(6, player.method_23318(), "no phase into a solid block");
	}

	@Test
	void lookingAtAWallPhasesOnlyIntoTwoBlocksOfAir() {
		Game game = new Game("minecraft:overworld", 0, 64);
		class_3222 player = sneakingPlayer(game, 80, 10.2, 5);
		player.method_36456(-90f);
		game.world.method_8652(new class_2338(11, 5, 0), class_2246.field_10340.method_9564(), 3);
		game.world.method_8652(new class_2338(12, 6, 0), class_2246.field_10340.method_9564(), 3);
		game.tick();
		// The landing column at x 12 has stone at y 6, so the player does not move. Once that
		// block is cleared, the very next tick moves them to 12.4, so a blocked try starts no
		// cooldown.
		assertEquals(10.2, player.method_23317(), 1e-9, "blocked landing");
		game.world.method_8652(new class_2338(12, 6, 0), class_2246.field_10124.method_9564(), 3);
		game.tick();
		assertEquals(12.4, player.method_23317(), 1e-9, "no cooldown after a blocked landing");

		player.method_5660(false);
		game.tick();
		assertFalse(player.field_5960);
		player.method_5660(true);
		game.tick();
		assertTrue(player.field_5960);
		tracker(player).setDissonance(79);
		game.tick();
		// field_5960 follows the sneak flag and the threshold: 80 sets it, and 79 clears it on the
		// next tick.
		assertFalse(player.field_5960);
	}

	static float shakenYaw(String dimension, double x) {
		Game game = new Game(dimension, 0, 16);
		class_746 player = game.clientPlayer;
		player.method_5814(x, 1, 0.5);
		player.method_36457(89.5f);
		for (int i = 0; i < 40; i++) {
			game.tick();
			assertTrue(Math.abs(player.method_36455()) <= 90f);
		}
		assertEquals(0f, game.player.method_36454(), "the server player is not shaken");
		return player.method_36454();
	}

	@Test
	void mazeShakesTheClientCameraNearItsCentre() {
		assertNotEquals(0f, shakenYaw("dejavu:endless_maze", 0.5));
		// Only the maze shakes, and only near its centre: x 0.5 shakes, while x 30.5 and the
		// overworld do not.
		assertEquals(0f, shakenYaw("dejavu:endless_maze", 30.5));
		assertEquals(0f, shakenYaw("minecraft:overworld", 0.5));
	}
}
