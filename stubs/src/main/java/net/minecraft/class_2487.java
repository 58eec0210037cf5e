// Stand-in for Minecraft's NbtCompound: a map of named values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public void method_10569(String key, int value) { values.put(key, value); }

	public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

	public void method_10564(String key, long[] value) { values.put(key, value); }

	/** Type 99 is any number; other types are not told apart here. */
	public boolean method_10573(String key, int type) {
		Object value = values.get(key);
		return type == 99 ? value instanceof Number : value != null;
	}

	public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

	public boolean method_10577(String key) { return method_10550(key) != 0; }

	public long[] method_10565(String key) { return values.get(key) instanceof long[] a ? a : new long[0]; }
}
