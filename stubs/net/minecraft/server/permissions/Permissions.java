// Stand-in.
package net.minecraft.server.permissions;

public interface Permissions {
	String COMMANDS_GAMEMASTER = "commands.gamemaster";
}
