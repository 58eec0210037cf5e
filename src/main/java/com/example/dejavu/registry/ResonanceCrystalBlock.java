/*
 * Adds nothing to class_2248; all of its behaviour comes from the settings passed in.
 */
package com.example.dejavu.registry;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class ResonanceCrystalBlock extends class_2248 {
	public ResonanceCrystalBlock(class_4970.class_2251 settings) {
		super(settings);
	}
}
