/*
 * The constructor bakes one class_591 model from layer class_5602.field_27577 for the renderer's
 * whole life, and method_3931 returns the same texture whatever entity it gets, so every shadow
 * looks alike.
 */
package com.example.dejavu.client;

import com.example.dejavu.registry.ShadowPlayerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_927;

/**
 * Draws the shadow player with the vanilla player model and its own texture.
 */
@Environment(EnvType.CLIENT)
public class ShadowPlayerRenderer extends class_927<ShadowPlayerEntity, class_591<ShadowPlayerEntity>> {
	/**
	 * Must exist as assets/dejavu/textures/entity/shadow_player.png on the classpath; LoadTest
	 * reads that resource and fails without it.
	 */
	private static final class_2960 TEXTURE = new class_2960("dejavu", "textures/entity/shadow_player.png");

	public ShadowPlayerRenderer(class_5617.class_5618 context) {
		super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5f);
	}

	@Override
	public class_2960 method_3931(ShadowPlayerEntity entity) {
		return TEXTURE;
	}
}
