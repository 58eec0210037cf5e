// Stand-in for Fabric API's ServerPlayNetworking: a connected player's packets reach its client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
	public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
		if (player.field_13987 != null) ClientPlayNetworking.deliver(channel, buf);
	}
}
