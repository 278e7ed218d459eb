// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: any NBT value.
package net.minecraft.nbt;

public interface INBT {
}
