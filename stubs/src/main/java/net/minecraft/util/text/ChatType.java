// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: where a broadcast message is shown.
package net.minecraft.util.text;

public enum ChatType {
	CHAT, SYSTEM, GAME_INFO
}
