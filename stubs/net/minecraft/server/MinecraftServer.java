// Stand-in.
package net.minecraft.server;

import net.minecraft.server.level.ServerPlayer;
import java.util.*;

public class MinecraftServer {
	public final Map<String, ServerPlayer> players = new HashMap<>();

	public MinecraftServer getPlayerList() { return this; }
	public Collection<ServerPlayer> getPlayers() { return players.values(); }
	/**
	 * Runs at once on the caller's thread; Minecraft queues calls from other threads.
	 */
	public void execute(Runnable task) { task.run(); }
}
