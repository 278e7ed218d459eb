// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the integrated server, with one world, its players and
// its commands.
package net.minecraft.server;

import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MinecraftServer {
	public final ServerWorld world = new ServerWorld(this);
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands;
	// the permission level of the players: 4, as the host of a single-player world with cheats has
	public int permissionLevel = 4;

	public MinecraftServer() {
		ServerLifecycleHooks.setCurrentServer(this);
		this.commands = new Commands();
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	public Commands func_195571_aL() {
		return commands;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
	}
}
