/*
 * A class_1588 with no added behaviour; ModEntities registers its type and attributes.
 */
package com.example.dejavu.registry;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class ShadowPlayerEntity extends class_1588 {
	public ShadowPlayerEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}
}
