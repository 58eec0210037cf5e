/*
 * Client-side setup that wires the mod's visuals and state sync into Fabric's registries once,
 * when the client initializes. It registers factories for three particle types, puts six blocks on
 * one render layer, and attaches a block entity renderer, a HUD overlay and an entity renderer. It
 * also listens for "dejavu:dissonance_sync" packets, whose values are stored on the client through
 * the DissonanceTracker interface.
 */
package com.example.dejavu.client;

import com.example.dejavu.data.DissonanceTracker;
import com.example.dejavu.registry.ModBlocks;
import com.example.dejavu.registry.ModEntities;
import com.example.dejavu.registry.ModParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_687;

@Environment(EnvType.CLIENT)
public class DejaVuModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register Particle Factories
        ParticleFactoryRegistry.getInstance().register(ModParticles.RESONANCE_PULSE, class_687.class_688::new);
        // All three particle types reuse the same factory constructor, so they differ only in what
        // each type itself defines.
        ParticleFactoryRegistry.getInstance().register(ModParticles.DISSONANCE_GLITCH, class_687.class_688::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.ABYSSAL_ASH, class_687.class_688::new);

        // Cutout render layer for these blocks, then the Beacon Block Entity Renderer
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.FROST_LANTERN, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RESONANT_BEACON, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROTTED_GRASS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROTTED_TALL_GRASS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROTTED_FERN, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROTTED_FLOWER, class_1921.method_23581());
        BlockEntityRendererRegistry.register(ModBlocks.RESONANT_BEACON_BLOCK_ENTITY, ResonantBeaconBlockEntityRenderer::new);
        
        // HUD Overlay for Dissonance Index
        HudRenderCallback.EVENT.register(new DissonanceHudOverlay());

        // Shadow Player
        EntityRendererRegistry.register(ModEntities.SHADOW_PLAYER, ShadowPlayerRenderer::new);

        // Sync Dissonance from Server to Client
        ClientPlayNetworking.registerGlobalReceiver(new class_2960("dejavu", "dissonance_sync"), (client, handler, buf, responseSender) -> {
            // Fields must be read in the order the sender wrote them, an int and then a boolean;
            // reading them in another order would decode the wrong bytes.
            int dissonance = buf.readInt();
            boolean isProtected = buf.readBoolean();
            
            // The buffer is read on the networking thread and its values are captured as locals,
            // while the setters run later on the client's own thread through execute.
            client.execute(() -> {
                // If this field is null when the task runs, the synced values are dropped.
                // Otherwise the cast requires the object to implement DissonanceTracker.
                if (client.field_1724 != null) {
                    ((DissonanceTracker)client.field_1724).setDissonance(dissonance);
                    ((DissonanceTracker)client.field_1724).setProtected(isProtected);
                }
            });
        });
    }
}
