// Stand-in for Minecraft's DrawContext: records the text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();

	/**
	 * Width is 6 per character; Minecraft measures glyphs.
	 */
	public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		drawn.add(text);
		return x + text.length() * 6;
	}
}
