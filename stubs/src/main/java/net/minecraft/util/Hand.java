// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the hand that holds an item.
package net.minecraft.util;

public enum Hand {
	MAIN_HAND, OFF_HAND
}
