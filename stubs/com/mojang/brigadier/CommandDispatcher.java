// Stand-in.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
	static final Supplier<IllegalArgumentException> UNKNOWN = () -> new IllegalArgumentException("Unknown or incomplete command");
	final String name;
	final Function<String, ?> argument;
	final List<CommandDispatcher<S>> children = new ArrayList<>();
	Predicate<S> requirement = source -> true;
	ToIntFunction<Context<S>> command;

	public CommandDispatcher(String name, Function<String, ?> argument) { this.name = name; this.argument = argument; }
	public void register(CommandDispatcher<S> command) { then(command); }
	public CommandDispatcher<S> then(CommandDispatcher<S> child) { children.add(child); return this; }
	public CommandDispatcher<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
	public CommandDispatcher<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }

	public int execute(String input, S source) {
		Context<S> context = new Context<>(source, new HashMap<>());
		CommandDispatcher<S> node = this;
		for (String word : input.trim().split(" +")) {
			// Unlike Brigadier, which prefers a matching literal over argument siblings, this
			// takes the first passing child in registration order, and an argument child accepts
			// any word.
			node = node.children.stream().filter(child -> child.requirement.test(source) && (child.argument != null || child.name.equals(word)))
					.findFirst().orElseThrow(UNKNOWN);
			if (node.argument != null) context.arguments.put(node.name, node.argument.apply(word));
		}
		return Optional.ofNullable(node.command).orElseThrow(UNKNOWN).applyAsInt(context);
	}

	public record Context<S>(S getSource, Map<String, Object> arguments) {}

	public static <T extends Comparable<T>> T inRange(String word, Function<String, T> parse, T min, T max) {
		try {
			T value = parse.apply(word);
			if (value.compareTo(min) >= 0 && value.compareTo(max) <= 0) return value;
		} catch (NumberFormatException e) {
		}
		throw new IllegalArgumentException("Must be from " + min + " to " + max + ", found " + word);
	}
}
