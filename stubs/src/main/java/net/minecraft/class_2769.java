// Stand-in for Minecraft's Property: a key of a block state's values.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
}
