/*
 * Server-to-client flag that tells the client whether to send double-jump requests, named sync
 * under the mod id; its codec writes the flag as one boolean and reads it back into a new record.
 */
package com.example.doublejumpenchant.network;

import com.example.doublejumpenchant.DoublejumpEnchantMod;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DoublejumpSyncPayload(boolean enabled) implements CustomPacketPayload {

	public static final Type<DoublejumpSyncPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(DoublejumpEnchantMod.MOD_ID, "sync"));

	public static final StreamCodec<ByteBuf, DoublejumpSyncPayload> CODEC =
			StreamCodec.of((buf, payload) -> buf.writeBoolean(payload.enabled()), buf -> new DoublejumpSyncPayload(buf.readBoolean()));

	@Override
	public Type<DoublejumpSyncPayload> type() {
		return TYPE;
	}
}
