// Stand-in.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
	Event<java.util.function.Consumer<MinecraftServer>> END_SERVER_TICK = new Event<>();
}
