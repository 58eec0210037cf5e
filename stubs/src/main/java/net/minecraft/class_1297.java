// Stand-in for Minecraft's Entity: a point with rotation, velocity and flags; no physics.
package net.minecraft;

public abstract class class_1297 {
	public boolean field_5960;
	private final class_1937 world;
	private double x, y, z;
	private float yaw, pitch;
	private boolean sneaking, onGround;
	private class_243 velocity = class_243.field_1353;

	/**
	 * The type is not kept, unlike Minecraft.
	 */
	public class_1297(class_1299<?> type, class_1937 world) {
		this.world = world;
	}

	public class_1937 method_37908() { return world; }

	public double method_23317() { return x; }

	public double method_23318() { return y; }

	public double method_23321() { return z; }

	public class_243 method_19538() { return new class_243(x, y, z); }

	public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public void method_20620(double x, double y, double z) { method_5814(x, y, z); }

	public double method_5649(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public float method_36454() { return yaw; }

	public void method_36456(float yaw) { this.yaw = yaw; }

	public float method_36455() { return pitch; }

	public void method_36457(float pitch) { this.pitch = pitch; }

	public boolean method_5715() { return sneaking; }

	public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

	public boolean method_24828() { return onGround; }

	public void method_24830(boolean onGround) { this.onGround = onGround; }

	public boolean method_7325() { return false; }

	/**
	 * tickDelta is ignored, unlike Minecraft, which interpolates from the previous tick's
	 * rotation.
	 */
	public class_243 method_5828(float tickDelta) {
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public class_243 method_18798() { return velocity; }

	public void method_5762(double dx, double dy, double dz) { velocity = velocity.method_1019(new class_243(dx, dy, dz)); }

	public boolean method_5643(class_1282 source, float amount) { return false; }

	/**
	 * Does nothing, unlike Minecraft, which runs the entity's base tick here.
	 */
	public void method_5773() {
	}

	public void method_5652(class_2487 nbt) {
	}

	public void method_5749(class_2487 nbt) {
	}
}
