// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: draws text by writing it down, so the console can print
// what a screen drew.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public final List<String> drawn = new ArrayList<>();

	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
		drawn.add(text);
		return (int) x + 6 * text.length();
	}
}
