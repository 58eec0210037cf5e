// Stand-in for Minecraft's TagKey: the set of values a data pack puts in the tag.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
	public final Set<T> values = new HashSet<>();
}
