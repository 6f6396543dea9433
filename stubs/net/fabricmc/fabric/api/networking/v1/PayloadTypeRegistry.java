// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;
import net.fabricmc.loader.Launcher;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import java.util.*;
import java.util.function.BiConsumer;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PayloadTypeRegistry {
	static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry(), CLIENTBOUND = new PayloadTypeRegistry();
	final Map<Object, StreamCodec> codecs = new HashMap<>();
	public final Map<Object, BiConsumer> receivers = new HashMap<>();

	public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }
	public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }
	public void register(Object type, StreamCodec<ByteBuf, ?> codec) { codecs.put(type, codec); }

	// Writes a payload through its codec and reads it back for its receiver; a type never registered can't be sent.
	public void send(CustomPacketPayload payload, String from, String to, Object context) {
		StreamCodec codec = Objects.requireNonNull(codecs.get(payload.type()), payload.type() + " is not registered");
		ByteBuf buf = Unpooled.buffer();
		codec.encoder().accept(buf, payload);
		Launcher.print(from, "sent " + payload);
		Object received = codec.decoder().apply(buf);
		Launcher.print(to, "received " + received);
		receivers.get(payload.type()).accept(received, context);
	}
}
