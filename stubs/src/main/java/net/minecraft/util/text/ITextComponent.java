// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a chat or screen text.
package net.minecraft.util.text;

public interface ITextComponent {
	String getString();
}
