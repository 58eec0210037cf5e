// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
	public class_638(class_2960 dimension, int bottomY, int height) { super(true, dimension, bottomY, height); }
}
