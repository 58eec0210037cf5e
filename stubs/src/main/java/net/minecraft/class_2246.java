// Stand-in for Minecraft's Blocks: the vanilla blocks this mod names, as plain blocks.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = block(), field_10219 = block(), field_10503 = block(), field_9988 = block(),
			field_10539 = block(), field_10479 = block(), field_10214 = new class_2320(new class_4970.class_2251()), field_10112 = block(), field_10566 = block(),
			field_10431 = block(), field_10161 = block(), field_10382 = block(), field_10164 = block(), field_10034 = block(),
			field_10181 = block(), field_9980 = block(), field_10033 = block(), field_10340 = block(), field_28888 = block(),
			field_10515 = block(), field_10471 = block(), field_10540 = block(), field_10126 = block(), field_37576 = block(),
			field_10449 = block(), field_10293 = block(), field_10609 = block(), field_10247 = block(), field_10341 = block(),
			field_22110 = block(), field_10327 = block();

	private static class_2248 block() { return new class_2248(new class_4970.class_2251()); }
}
