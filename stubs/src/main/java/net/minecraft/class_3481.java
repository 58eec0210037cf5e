// Stand-in for Minecraft's BlockTags: empty until a data pack (or a caller) fills them.
package net.minecraft;

public class class_3481 {
	public static final class_6862<class_2248> field_15480 = new class_6862<>(), field_15495 = new class_6862<>(),
			field_29193 = new class_6862<>(), field_28988 = new class_6862<>(), field_23062 = new class_6862<>(),
			field_28989 = new class_6862<>(), field_28990 = new class_6862<>(), field_28991 = new class_6862<>(),
			field_29194 = new class_6862<>(), field_29195 = new class_6862<>();
}
