// Stand-in for Minecraft's LivingEntity: health and status effects.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	private final Map<class_1291, class_1293> effects = new HashMap<>();
	private float health = 20.0f;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

	public boolean method_6092(class_1293 effect) {
		effects.put(effect.method_5579(), effect);
		return true;
	}

	public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

	public float method_6032() { return health; }

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Subtracts with no checks, unlike Minecraft, which clamps health; here health can drop
		// below zero.
		health -= amount;
		return true;
	}
}
