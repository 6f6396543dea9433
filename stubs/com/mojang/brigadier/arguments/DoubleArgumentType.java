// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public interface DoubleArgumentType {
	static Function<String, Double> doubleArg(double min, double max) { return word -> CommandDispatcher.inRange(word, Double::valueOf, min, max); }
	/**
	 * A missing argument fails on unboxing null here; Brigadier throws IllegalArgumentException.
	 */
	static double getDouble(CommandDispatcher.Context<?> context, String name) { return (Double) context.arguments().get(name); }
}
