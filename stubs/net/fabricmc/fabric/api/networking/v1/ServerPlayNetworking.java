// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import java.util.function.BiConsumer;

public class ServerPlayNetworking {
	public record Context(MinecraftServer server, ServerPlayer player) {}

	public static <T> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> receiver) { PayloadTypeRegistry.SERVERBOUND.receivers.put(type, receiver); }

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		// Runs the client receiver at once, unlike Fabric, which sends over the network.
		PayloadTypeRegistry.CLIENTBOUND.send(payload, "server", player.getName().getString() + "'s client", player);
	}
}
