// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;
import net.fabricmc.loader.Launcher;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import java.util.*;
import java.util.function.BiConsumer;

public class PayloadTypeRegistry {
	static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry(), CLIENTBOUND = new PayloadTypeRegistry();
	final Map<Object, StreamCodec> codecs = new HashMap<>();
	public final Map<Object, BiConsumer> receivers = new HashMap<>();

	public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }
	public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }
	public void register(Object type, StreamCodec<ByteBuf, ?> codec) { codecs.put(type, codec); }

	/**
	 * Fabric's registry only records codecs; this one also delivers, round-tripping the payload
	 * through one buffer and calling the receiver directly.
	 */
	public void send(CustomPacketPayload payload, String from, String to, Object context) {
		StreamCodec codec = codecs.get(payload.type());
		ByteBuf buf = Unpooled.buffer();
		codec.encoder().accept(buf, payload);
		Object received = codec.decoder().apply(buf);
		Launcher.print(from, "sent " + received + " to " + to);
		receivers.get(payload.type()).accept(received, context);
	}
}
