// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a world.
package net.minecraft.world;

public interface IWorld {
	boolean func_201670_d();
}
