/*
 * Empty client-to-server request for a double jump, named double_jump under the mod id; having no
 * fields, its unit codec writes nothing and every decode returns one shared instance.
 */
package com.example.doublejumpenchant.network;

import com.example.doublejumpenchant.DoublejumpEnchantMod;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DoubleJumpPayload() implements CustomPacketPayload {

	public static final Type<DoubleJumpPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(DoublejumpEnchantMod.MOD_ID, "double_jump"));

	public static final StreamCodec<ByteBuf, DoubleJumpPayload> CODEC = StreamCodec.unit(new DoubleJumpPayload());

	@Override
	public Type<DoubleJumpPayload> type() {
		return TYPE;
	}
}
