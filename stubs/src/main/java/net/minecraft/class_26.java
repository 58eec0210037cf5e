// Stand-in for Minecraft's PersistentStateManager: states loaded from and saved to a world's data map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
	private final Map<String, class_18> loaded = new HashMap<>();
	private final Map<String, class_2487> disk;

	public class_26(Map<String, class_2487> disk) { this.disk = disk; }

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> supplier, String id) {
		return (T) loaded.computeIfAbsent(id, k -> disk.containsKey(k) ? reader.apply(disk.get(k)) : supplier.get());
	}

	public void method_17916() {
		loaded.forEach((id, state) -> {
			if (state.method_79()) {
				disk.put(id, state.method_75(new class_2487()));
				state.method_78(false);
			}
		});
	}
}
