/*
 * Registers the shadow player entity type as dejavu:shadow_player inside SHADOW_PLAYER's
 * initializer, with class_1311.field_6302, which LoadTest checks.
 */
package com.example.dejavu.registry;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
	public static final class_1299<ShadowPlayerEntity> SHADOW_PLAYER = class_2378.method_10230(class_7923.field_41177,
			new class_2960("dejavu", "shadow_player"),
			class_1299.class_1300.method_5903(ShadowPlayerEntity::new, class_1311.field_6302)
					.method_17687(0.6f, 1.8f)
					.method_5905("shadow_player"));

	/**
	 * Calling this loads the class, so SHADOW_PLAYER is registered first; it then gets the
	 * attributes from method_26918.
	 */
	public static void registerModEntities() {
		FabricDefaultAttributeRegistry.register(SHADOW_PLAYER, ShadowPlayerEntity.method_26918());
	}
}
