// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: something on a screen that takes input.
package net.minecraft.client.gui;

public interface IGuiEventListener {
	default boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		return false;
	}
}
