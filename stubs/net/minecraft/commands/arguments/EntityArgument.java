// Stand-in.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import java.util.*;
import java.util.function.Function;

public interface EntityArgument {
	static Function<String, String> player() { return Function.identity(); }

	static ServerPlayer getPlayer(Context<CommandSourceStack> context, String name) {
		// Exact name lookup throwing NoSuchElementException, unlike Minecraft's
		// CommandSyntaxException.
		return Optional.ofNullable(context.getSource().getServer().players.get(context.arguments().get(name)))
				.orElseThrow(() -> new NoSuchElementException("No player was found"));
	}
}
