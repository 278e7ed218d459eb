// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the drawing helpers of screens; the stand-in renders no
// image.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight) {
	}
}
