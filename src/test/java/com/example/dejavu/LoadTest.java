/*
 * Boots the mod once and checks what it registered: block and item ids, the item group's icon,
 * order and name key, particle factories and textures, entity attributes, and the client-side
 * render layers, renderers, HUD listener and sync receiver. The second test builds the shadow
 * renderer through its registered factory and checks its model layer and texture. When its result
 * is ignored, resource() only proves that a classpath file exists.
 */
package com.example.dejavu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.dejavu.client.DissonanceHudOverlay;
import com.example.dejavu.client.ShadowPlayerRenderer;
import com.example.dejavu.registry.ModBlocks;
import com.example.dejavu.registry.ModEntities;
import com.example.dejavu.registry.ModItems;
import com.example.dejavu.registry.ModParticles;
import com.example.dejavu.registry.ShadowPlayerEntity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_1761;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_687;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Game;

class LoadTest {
	static class_2960 id(String path) {
		return new class_2960("dejavu", path);
	}

	static String resource(String path) throws Exception {
		// getSystemResourceAsStream gives null for a missing path, which assertNotNull reports
		// with the path as its message.
		try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
			assertNotNull(in, path);
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void loadRegistersContentAndClientParts() throws Exception {
		Game.boot();
		// Counts all 18 block ids in the dejavu namespace; adding or removing a block changes this
		// number.
		assertEquals(18, class_7923.field_41175.method_10235().stream().filter(i -> i.namespace().equals("dejavu")).count());
		assertEquals(ModBlocks.RESONANT_BEACON, class_7923.field_41175.method_10223(id("resonant_beacon")));
		assertEquals(ModItems.ROT, class_7923.field_41178.method_10223(id("rot")));

		class_1761 group = class_7923.field_44687.method_10223(id("dejavu_group"));
		assertEquals(ModItems.DISSONANCE_CRYSTAL, group.method_7747().method_7909());
		// The key from method_7737 must appear as a quoted string in the English lang file.
		assertTrue(resource("assets/dejavu/lang/en_us.json").contains("\"" + group.method_7737() + "\""));
		// The group's items in display order: the five ModItems entries come first (two) and last
		// (three), with the block items between them.
		assertEquals(List.of("dissonance_crystal", "chrono_dial", "glitch_wall", "glitch_floor", "glitch_beacon", "organic_rot",
				"soil_rot", "stagnant_rot", "hard_rot", "wood_rot", "rotted_wheat", "rotted_carrots", "rotted_potatoes",
				"rotted_beetroots", "rotted_grass", "rotted_tall_grass", "rotted_fern", "rotted_flower", "frost_lantern",
				"resonant_beacon", "frost_talisman", "heart_of_resonance", "rot"),
				group.method_47313().stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()).path()).toList());

		for (String particle : List.of("resonance_pulse", "dissonance_glitch", "abyssal_ash")) {
			// Each particle needs a factory of type class_687.class_688 and a png under
			// textures/particle; the resource call fails when the file is absent.
			assertInstanceOf(class_687.class_688.class, ParticleFactoryRegistry.getInstance().factories.get(class_7923.field_41180.method_10223(id(particle))));
			resource("assets/dejavu/textures/particle/" + particle + ".png");
		}
		assertEquals(ModParticles.ABYSSAL_ASH, class_7923.field_41180.method_10223(id("abyssal_ash")));
		assertEquals(ModEntities.SHADOW_PLAYER, class_7923.field_41177.method_10223(id("shadow_player")));
		assertTrue(FabricDefaultAttributeRegistry.ATTRIBUTES.containsKey(ModEntities.SHADOW_PLAYER));
		assertEquals(ModBlocks.RESONANT_BEACON_BLOCK_ENTITY, class_7923.field_41181.method_10223(id("resonant_beacon_block_entity")));

		// Exactly six blocks must be mapped to the layer from class_1921.method_23581.
		assertEquals(6, BlockRenderLayerMap.INSTANCE.layers.values().stream().filter(l -> l == class_1921.method_23581()).count());
		assertNotNull(BlockEntityRendererRegistry.FACTORIES.get(ModBlocks.RESONANT_BEACON_BLOCK_ENTITY));
		assertInstanceOf(DissonanceHudOverlay.class, HudRenderCallback.EVENT.listeners.get(0));
		// The receiver must use the same dejavu:dissonance_sync id that syncDissonance sends on.
		assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(id("dissonance_sync")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void shadowPlayerIsHostileAndDrawnWithThePlayerModel() throws Exception {
		Game game = new Game("minecraft:overworld", 0, 16);
		ShadowPlayerEntity shadow = ModEntities.SHADOW_PLAYER.method_5883(game.world);
		assertInstanceOf(class_1588.class, shadow);
		// Must be class_1311.field_6302, the value ModEntities passes to the builder.
		assertEquals(class_1311.field_6302, ModEntities.SHADOW_PLAYER.method_5891());

		class_5617<ShadowPlayerEntity> factory = (class_5617<ShadowPlayerEntity>) EntityRendererRegistry.FACTORIES.get(ModEntities.SHADOW_PLAYER);
		// The factory gets an empty context. The next line checks that the root layer is
		// class_5602.field_27577, the layer the constructor passes.
		ShadowPlayerRenderer renderer = (ShadowPlayerRenderer) factory.create(new class_5617.class_5618());
		assertEquals(class_5602.field_27577, ((class_591<?>) renderer.model).root.layer());
		class_2960 texture = renderer.method_3931(shadow);
		// Turns dejavu:textures/entity/shadow_player.png into a path under assets/dejavu and
		// requires that file to exist.
		resource("assets/" + texture.namespace() + "/" + texture.path());
	}
}
