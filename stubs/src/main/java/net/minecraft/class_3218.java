// Stand-in for Minecraft's ServerWorld: its persistent states and an empty chunk tick.
package net.minecraft;

import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final class_26 persistentStates;

	public class_3218(MinecraftServer server, class_2960 dimension, int bottomY, int height, Map<String, class_2487> savedData) {
		super(false, dimension, bottomY, height);
		this.persistentStates = new class_26(savedData);
	}

	public class_26 method_17983() { return persistentStates; }

	/**
	 * This stub does nothing here, unlike Minecraft, which runs a chunk's random block ticks.
	 */
	public void method_18203(class_2818 chunk, int randomTickSpeed) {
	}

	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Emitted(particle, x, y, z, count));
		return count;
	}
}
