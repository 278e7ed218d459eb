// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the keyboard; the console types for the player.
package net.minecraft.client;

public class KeyboardListener {
	private boolean repeatEvents;

	public void func_197967_a(boolean repeatEvents) {
		this.repeatEvents = repeatEvents;
	}
}
