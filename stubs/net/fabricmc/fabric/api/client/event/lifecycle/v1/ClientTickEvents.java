// Stand-in.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;

public interface ClientTickEvents {
	/**
	 * Listeners get a ServerPlayer here, not Fabric's Minecraft client.
	 */
	Event<java.util.function.Consumer<ServerPlayer>> END_CLIENT_TICK = new Event<>();
}
