/*
 * Once a second, a static tick method finds players and hostile mobs in a box reaching 30 blocks
 * past the beacon block, gives each player an effect, and pushes away, damages and marks with
 * particles each hostile.
 */
package com.example.dejavu.registry;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class ResonantBeaconBlockEntity extends class_2586 {

    public ResonantBeaconBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.RESONANT_BEACON_BLOCK_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ResonantBeaconBlockEntity blockEntity) {
        if (world.field_9236) return;

        if (world.method_8510() % 20L == 0L) { // Check every second
            double radius = 30.0;
            // Growing the one-block box by 30 on each side gives a 61-block cube.
            class_238 safeZone = new class_238(pos).method_1014(radius);

            // Buff players
            List<class_1657> players = world.method_18467(class_1657.class, safeZone);
            for (class_1657 player : players) {
                // Lasting 60 ticks, or three check intervals, the effect stays unbroken while the
                // player remains in range.
                player.method_6092(new class_1293(class_1294.field_5924, 60, 0, true, false, true));
            }

            // Repel mobs
            List<class_1588> hostiles = world.method_8390(class_1588.class, safeZone, (m) -> true);
            for (class_1588 mob : hostiles) {
                class_243 mobPos = mob.method_19538();
                class_243 beaconPos = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
                class_243 pushDir = mobPos.method_1020(beaconPos).method_1029();
                
                // Only the horizontal part of the unit direction is scaled, so push strength
                // ignores distance: a mob due east gets (1.5, 0.5, 0).
                mob.method_5762(pushDir.field_1352 * 1.5, 0.5, pushDir.field_1350 * 1.5);
                mob.method_5643(world.method_48963().method_48831(), 2.0f);

                // Particle spawning needs the server-world type.
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.RESONANCE_PULSE, mob.method_23317(), mob.method_23318() + 1.0, mob.method_23321(), 10, 0.2, 0.2, 0.2, 0.1);
                }
            }
        }
    }
}
