// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a world, on the server or on the client (remote).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

public abstract class World implements IWorld {
	private final boolean isRemote;
	// host: the items dropped on the ground, where the stand-in's entities stand; nothing picks them up
	public final List<ItemStack> dropped = new ArrayList<>();

	protected World(boolean isRemote) {
		this.isRemote = isRemote;
	}

	@Override
	public boolean func_201670_d() {
		return isRemote;
	}

	// the server of a server world; the client's world has none
	public MinecraftServer func_73046_m() {
		return null;
	}
}
