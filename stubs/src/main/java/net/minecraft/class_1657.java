// Stand-in for Minecraft's PlayerEntity; its tick first resets noclip to the spectator state.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1657(class_1937 world) { super(null, world); }

	@Override
	public void method_5773() {
		field_5960 = method_7325();
		super.method_5773();
	}

	@Override
	public void method_5652(class_2487 nbt) { super.method_5652(nbt); }

	@Override
	public void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}
