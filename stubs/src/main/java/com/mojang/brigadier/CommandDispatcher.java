// Stand-in of Brigadier for AuthMeX, not the library: runs a command typed as words separated by spaces, down the
// tree of the commands registered, past the nodes whose requirement the source meets.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		// Splits the input on spaces, so every argument is exactly one word. Brigadier reads input
		// with a StringReader, where quoted and greedy string arguments can contain spaces.
		for (String word : input.trim().split(" +")) {
			node = next(node.getArguments(), word, source, arguments);
			if (node == null)
				throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}

	private ArgumentBuilder<S, ?> next(List<ArgumentBuilder<S, ?>> nodes, String word, S source, Map<String, Object> arguments)
			throws CommandSyntaxException {
		for (ArgumentBuilder<S, ?> node : nodes) {
			if (!node.getRequirement().test(source))
				continue;
			Object value = node.parse(word);
			if (value == null)
				continue;
			if (node instanceof RequiredArgumentBuilder)
				arguments.put(((RequiredArgumentBuilder<S, ?>) node).getName(), value);
			return node;
		}
		return null;
	}
}
