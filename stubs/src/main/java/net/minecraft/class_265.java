// Stand-in for Minecraft's VoxelShape: one box.
package net.minecraft;

public class class_265 {
	public final class_238 box;

	public class_265(class_238 box) { this.box = box; }
}
