package com.example.dejavu.client;

import com.example.dejavu.data.DissonanceTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Draws the client player's dissonance index in the top-left corner, and that the player is
 * protected when the flag is set.
 */
@Environment(EnvType.CLIENT)
public class DissonanceHudOverlay implements HudRenderCallback {
	@Override
	public void onHudRender(class_332 drawContext, float tickDelta) {
		class_310 client = class_310.method_1551();
		// There is no client player before a world is joined, and nothing is drawn then.
		if (client.field_1724 == null) return;
		DissonanceTracker tracker = (DissonanceTracker) client.field_1724;
		// This reads the client player's copy, which syncDissonance keeps current. The protected
		// line sits 12 pixels lower.
		drawContext.method_25303(client.field_1772, "Dissonance: " + tracker.getDissonance(), 10, 10, 0xFFFFFF);
		if (tracker.isProtected()) {
			drawContext.method_25303(client.field_1772, "Protected", 10, 22, 0x55FFFF);
		}
	}
}
