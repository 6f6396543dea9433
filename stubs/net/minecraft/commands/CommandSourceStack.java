// Stand-in.
package net.minecraft.commands;

import net.fabricmc.loader.Launcher;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(String name, boolean console) {
	public CommandSourceStack permissions() { return this; }
	/**
	 * Only the console passes, whatever the permission, unlike Minecraft's operator levels.
	 */
	public boolean hasPermission(String permission) { return console; }
	public MinecraftServer getServer() { return Launcher.server; }
	public void sendSuccess(java.util.function.Supplier<Component> message, boolean toAdmins) { Launcher.print(name, message.get().getString()); }
}
