// Stand-in of Brigadier for AuthMeX, not the library: a command being run, with its source, input and arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;

	public CommandContext(S source, String input, Map<String, Object> arguments) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public <V> V getArgument(String name, Class<V> type) {
		Object argument = arguments.get(name);
		if (argument == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// A wrong type throws ClassCastException here, while Brigadier throws
		// IllegalArgumentException.
		return type.cast(argument);
	}
}
