// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

public class class_238 {
	private final double minX, minY, minZ, maxX, maxY, maxZ;

	public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
	}

	public class_238(class_2338 pos) {
		this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
	}

	public class_238 method_1014(double d) { return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

	public boolean method_1008(double x, double y, double z) {
		return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
	}
}
