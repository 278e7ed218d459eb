// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the render transform, which the stand-in never uses.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
