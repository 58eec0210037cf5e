// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Comparable<?>> values;

	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public class_2248 method_26204() { return block; }

	public boolean method_26215() { return block == class_2246.field_10124; }

	public boolean method_27852(class_2248 other) { return block == other; }

	public boolean method_26164(class_6862<class_2248> tag) { return tag.values.contains(block); }

	/**
	 * An absent property gives null here; Minecraft throws.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}
}
