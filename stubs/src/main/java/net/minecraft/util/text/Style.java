// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a text's style; the stand-in draws none.
package net.minecraft.util.text;

public class Style {
	public static final Style field_240709_b_ = new Style();
}
