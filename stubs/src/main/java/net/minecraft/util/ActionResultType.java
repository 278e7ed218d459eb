// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: how an item use ended.
package net.minecraft.util;

public enum ActionResultType {
	/**
	 * Lacks the game's CONSUME.
	 */
	SUCCESS, PASS, FAIL
}
