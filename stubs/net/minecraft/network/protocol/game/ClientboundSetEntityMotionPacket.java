// Stand-in.
package net.minecraft.network.protocol.game;

public record ClientboundSetEntityMotionPacket(net.minecraft.server.level.ServerPlayer player) {}
