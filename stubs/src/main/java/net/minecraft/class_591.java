// Stand-in for Minecraft's PlayerEntityModel.
package net.minecraft;

public class class_591<T extends class_1309> extends class_583<T> {
	public final class_630 root;

	/**
	 * thinArms is ignored in this stub; Minecraft uses it to choose slim arm parts.
	 */
	public class_591(class_630 root, boolean thinArms) { this.root = root; }
}
