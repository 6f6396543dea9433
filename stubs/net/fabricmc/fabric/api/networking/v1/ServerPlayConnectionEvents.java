// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayConnectionEvents {
	Event<Join> JOIN = new Event<>();
	Event<java.util.function.BiConsumer<ServerPlayer, MinecraftServer>> DISCONNECT = new Event<>();

	/**
	 * Gets the player itself here; Fabric passes the player's network handler.
	 */
	interface Join { void onPlayReady(ServerPlayer handler, Object sender, MinecraftServer server); }
}
