// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a rotation (pitch, yaw).
package net.minecraft.util.math.vector;

public class Vector2f {
	public static final Vector2f field_189974_a = new Vector2f(0, 0);
	private final float x, y;

	public Vector2f(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
