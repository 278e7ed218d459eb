// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a run of text as it is drawn, in one style.
package net.minecraft.util;

import net.minecraft.util.text.Style;

public interface IReorderingProcessor {
	// host: the characters that are drawn
	String drawn();

	/**
	 * The style is dropped here.
	 */
	static IReorderingProcessor func_242239_a(String text, Style style) {
		return () -> text;
	}
}
