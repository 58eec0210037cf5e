/*
 * Gives every player a dissonance level and a protected flag through the DissonanceTracker
 * interface, and saves both in the player's NBT. Changes made through setDissonance or
 * addDissonance are pushed to DejaVuMod.syncDissonance when the world is not client-side. Reading
 * NBT and setProtected change the fields without any sync.
 */
package com.example.dejavu.mixin;

import com.example.dejavu.DejaVuMod;
import com.example.dejavu.data.DissonanceTracker;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements DissonanceTracker {
    /**
     * Starts at 0. setDissonance stores any value, negatives included, while addDissonance never
     * lets it drop below 0.
     */
    @Unique
    private int dejavu$dissonance = 0;

    @Unique
    private boolean dejavu$isProtected = false;

    @Override
    public int getDissonance() {
        return dejavu$dissonance;
    }

    @Override
    public void setDissonance(int value) {
        this.dejavu$dissonance = value;
        syncDissonance();
    }

    @Override
    public void addDissonance(int value) {
        // Clamped at zero: with 5 stored and -8 added, max(0, -3) gives 0.
        this.dejavu$dissonance = Math.max(0, this.dejavu$dissonance + value);
        syncDissonance();
    }

    @Unique
    private void syncDissonance() {
        // The cast to class_3222 is only reached when method_8608 is false, which the noclip mixin
        // treats as the non-client side.
        if (!((class_1657) (Object) this).method_37908().method_8608()) {
            DejaVuMod.syncDissonance((class_3222) (Object) this);
        }
    }

    @Override
    public boolean isProtected() {
        return dejavu$isProtected;
    }

    @Override
    public void setProtected(boolean value) {
        this.dejavu$isProtected = value;
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("HEAD"))
    private void writeDissonanceNbt(class_2487 nbt, CallbackInfo ci) {
        // Injected at HEAD, so these two keys are written before the rest of the player's data in
        // the same compound.
        nbt.method_10569("DissonanceLevel", this.dejavu$dissonance);
        nbt.method_10556("DissonanceProtected", this.dejavu$isProtected);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("HEAD"))
    private void readDissonanceNbt(class_2487 nbt, CallbackInfo ci) {
        // Each key is read only when present, so saves without it keep the defaults 0 and false.
        if (nbt.method_10573("DissonanceLevel", 99)) { // 99 matches any numeric tag type
            this.dejavu$dissonance = nbt.method_10550("DissonanceLevel");
        }
        if (nbt.method_10573("DissonanceProtected", 99)) {
            this.dejavu$isProtected = nbt.method_10577("DissonanceProtected");
        }
    }
}
