package com.example.dejavu.mixin;

import com.example.dejavu.data.DissonanceTracker;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs every player tick on both sides, right after the tick resets noclip to the spectator state:
 * a client-only camera shake in the maze dimension, then dissonance-gated phasing while sneaking.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityNoclipMixin extends class_1309 {

    protected PlayerEntityNoclipMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Unique
    private int dejavu$phaseCooldown = 0;

    @Inject(method = "tick", at = @At(value = "FIELD", target = "Lnet/minecraft/class_1657;field_5960:Z", opcode = Opcodes.PUTFIELD, shift = At.Shift.AFTER))
    private void checkNoclipDissonance(CallbackInfo ci) {

        // Each side keeps its own counter; 20 ticks give one second between phases.
        if (dejavu$phaseCooldown > 0) dejavu$phaseCooldown--;

        // --- The Maze Distortion Effect (Screen Shake) ---
        if (this.method_37908().method_8608() &&
                this.method_37908().method_27983().method_29177().equals(new class_2960("dejavu", "endless_maze"))) {

            // Passing the player's own Y cancels the vertical term, so this is horizontal distance
            // from the column at x=0.5, z=0.5.
            double distSq = this.method_5649(0.5, this.method_23318(), 0.5);
            
            // 576 = 24², so the square root is taken only inside the 24-block radius.
            if (distSq < 576) {
                double dist = Math.sqrt(distSq);
                // Intensity ranges from 1.0 (at center) to 0.0 (at radius 24)
                float intensity = (float)((24.0 - dist) / 24.0);
                // Squaring sharpens the falloff: at 12 blocks, 0.5 becomes 0.25.
                intensity = intensity * intensity; 

                // Apply shake
                if (this.method_37908().method_8409().method_43057() < 0.45f) {
                    // At the centre each offset is (r - 0.5) * 4, at most ±2 degrees per shaken
                    // tick.
                    float shakeFactor = intensity * 4.0f;
                    this.method_36456(this.method_36454() + (this.method_37908().method_8409().method_43057() - 0.5f) * shakeFactor);
                    float newPitch = this.method_36455() + (this.method_37908().method_8409().method_43057() - 0.5f) * shakeFactor;
                    // Pitch is clamped to -90..90 so the shake cannot flip the camera over.
                    this.method_36457(class_3532.method_15363(newPitch, -90.0f, 90.0f));
                }
            }
        }

        int dissonance = ((DissonanceTracker) this).getDissonance();

        // Below 80, noclip is cleared on every tick.
        if (dissonance >= 80) {
            if (this.method_5715()) {
                // Ensure noclip physics if we are actively sneaking
                this.field_5960 = true;

                // Only trigger teleport if cooldown is 0
                if (dejavu$phaseCooldown == 0) {
                    if (this.method_36455() > 45.0f) {
                        // Looking down: Phase through the ground, only into an air block
                        if (this.method_24828() && this.method_37908().method_8320(new class_2338((int) Math.floor(this.method_23317()), (int) Math.floor(this.method_23318() - 2.0), (int) Math.floor(this.method_23321()))).method_26215()) {
                            // Teleport and sound happen only on the server; the cooldown is set on
                            // both sides so neither retries for 20 ticks.
                            if (!this.method_37908().method_8608() && (Object) this instanceof class_3222 serverPlayer) {
                                // Teleport two blocks down, through the floor
                                serverPlayer.method_20620(serverPlayer.method_23317(), serverPlayer.method_23318() - 2.0, serverPlayer.method_23321());
                                serverPlayer.method_37908().method_43128(null, serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), class_3417.field_14879, class_3419.field_15248, 1.0F, 0.8F);
                            }
                            // Only set when grounded above air; otherwise no cooldown is set.
                            dejavu$phaseCooldown = 20;
                        }
                    } else {
                        // Looking straight/up: phase through the wall in front
                        class_243 direction = this.method_5828(1.0F);

                        double targetX = this.method_23317() + direction.field_1352 * 1.5;
                        double targetY = this.method_23318();
                        double targetZ = this.method_23321() + direction.field_1350 * 1.5;

                        // Probes the block 1.5 blocks ahead and 0.8 above the feet.
                        class_2338 frontBlock = new class_2338((int) Math.floor(targetX), (int) Math.floor(targetY + 0.8), (int) Math.floor(targetZ));

                        // Only attempt phasing if the block in front of us is not air
                        if (!this.method_37908().method_8320(frontBlock).method_26215()) {
                            // Landing is 2.2 blocks ahead, past a one-block wall; facing +X from
                            // x=10.5 lands at 12.7, in block 12.
                            double phaseX = this.method_23317() + direction.field_1352 * 2.2;
                            double phaseZ = this.method_23321() + direction.field_1350 * 2.2;

                            // Uses the feet Y, so this block and the one above must both be air, a
                            // two-high gap.
                            class_2338 phaseLanding = new class_2338((int) Math.floor(phaseX), (int) Math.floor(targetY), (int) Math.floor(phaseZ));

                            // Only teleport if the landing spot is actually air (prevents trapping/clipping)
                            if (this.method_37908().method_8320(phaseLanding).method_26215() &&
                                    this.method_37908().method_8320(phaseLanding.method_10084()).method_26215()) {

                                if (!this.method_37908().method_8608() && (Object) this instanceof class_3222 serverPlayer) {
                                    serverPlayer.method_20620(phaseX, targetY, phaseZ);
                                    serverPlayer.method_37908().method_43128(null, phaseX, targetY, phaseZ, class_3417.field_14879, class_3419.field_15248, 1.0F, 0.8F);
                                }
                                // No cooldown when the landing is blocked, so the check repeats
                                // next tick.
                                dejavu$phaseCooldown = 20; // 1 second cooldown
                            }
                        }
                    }
                }
            } else if (!this.method_7325()) {
                // If we release shift, leave the noClip state to avoid getting stuck
                this.field_5960 = false;
            }
        } else if (!this.method_7325()) {
            this.field_5960 = false;
        }
    }

}
