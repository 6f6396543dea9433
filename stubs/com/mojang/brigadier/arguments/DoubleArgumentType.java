// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.Function;

public class DoubleArgumentType {
	public static Function<String, Double> doubleArg(double min, double max) { return word -> CommandDispatcher.inRange(Double.valueOf(word), min, max); }
	public static double getDouble(CommandDispatcher.Context<?> context, String name) { return context.getArgument(name, Double.class); }
}
