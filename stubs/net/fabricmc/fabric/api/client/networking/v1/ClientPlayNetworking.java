// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.Launcher;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import java.util.function.BiConsumer;

public class ClientPlayNetworking {
	public static ServerPlayer client;

	public static <T> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, ServerPlayer> receiver) { PayloadTypeRegistry.clientboundPlay().receivers.put(type, receiver); }

	public static void send(CustomPacketPayload payload) {
		// Delivers at once on this thread, unlike Fabric, which sends over the network.
		PayloadTypeRegistry.serverboundPlay().send(payload, client.getName().getString() + "'s client", "server", new ServerPlayNetworking.Context(Launcher.server, client));
	}
}
