// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public interface IntegerArgumentType {
	static Function<String, Integer> integer(int min, int max) { return word -> CommandDispatcher.inRange(word, Integer::valueOf, min, max); }
	/**
	 * A missing argument fails on unboxing null here; Brigadier throws IllegalArgumentException.
	 */
	static int getInteger(CommandDispatcher.Context<?> context, String name) { return (Integer) context.arguments().get(name); }
}
