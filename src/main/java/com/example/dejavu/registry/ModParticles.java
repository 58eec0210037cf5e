/*
 * Registers three simple particle types under dejavu ids when the class loads; each constant holds
 * the registered type.
 */
package com.example.dejavu.registry;

import com.example.dejavu.DejaVuMod;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
	public static final class_2400 RESONANCE_PULSE = registerParticle("resonance_pulse");
	public static final class_2400 DISSONANCE_GLITCH = registerParticle("dissonance_glitch");
	public static final class_2400 ABYSSAL_ASH = registerParticle("abyssal_ash");

	private static class_2400 registerParticle(String name) {
		return class_2378.method_10230(class_7923.field_41180, new class_2960("dejavu", name), FabricParticleTypes.simple());
	}

	/**
	 * It only logs, but the call forces the class to load and so runs the registrations above.
	 * LoadTest looks each type up by id.
	 */
	public static void registerParticles() {
		DejaVuMod.LOGGER.info("Registering particles for dejavu");
	}
}
