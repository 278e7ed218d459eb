// Stand-in of Brigadier for AuthMeX, not the library: a node that is a named argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;

	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}

	public String getName() {
		return name;
	}

	/**
	 * Brigadier has no such method on the builder; its argument nodes parse from a StringReader,
	 * not from one word.
	 */
	@Override
	public Object parse(String word) throws CommandSyntaxException {
		return type.parse(word);
	}
}
