// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public class IntegerArgumentType {
	public static Function<String, Integer> integer(int min, int max) { return word -> CommandDispatcher.inRange(Integer.valueOf(word), min, max); }
	public static int getInteger(CommandDispatcher.Context<?> context, String name) { return context.getArgument(name, Integer.class); }
}
