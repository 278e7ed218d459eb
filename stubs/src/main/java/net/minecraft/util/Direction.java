// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the side a capability is asked from.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
