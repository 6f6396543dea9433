// Stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public interface Commands {
	static CommandDispatcher<CommandSourceStack> literal(String name) { return new CommandDispatcher<>(name, null); }
	static CommandDispatcher<CommandSourceStack> argument(String name, Function<String, ?> type) { return new CommandDispatcher<>(name, type); }
}
