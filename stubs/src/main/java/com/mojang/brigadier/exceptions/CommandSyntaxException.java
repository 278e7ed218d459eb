// Stand-in of Brigadier for AuthMeX, not the library: a command that cannot be run as typed.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
