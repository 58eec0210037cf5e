// Stand-in for Minecraft's PersistentState: data saved with a world when marked dirty.
package net.minecraft;

public abstract class class_18 {
	private boolean dirty;

	public void method_80() { dirty = true; }

	public void method_78(boolean value) { dirty = value; }

	public boolean method_79() { return dirty; }

	public abstract class_2487 method_75(class_2487 nbt);
}
