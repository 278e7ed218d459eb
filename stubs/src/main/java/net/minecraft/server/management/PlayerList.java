// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the players on the server. A player who leaves has the
// capabilities saved in memory and gets them back on the next join; one who dies is cloned into a new entity.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.INBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayerEntity> players = new ArrayList<>();
	private final Map<String, Map<ResourceLocation, INBT>> saved = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * The type and sender are ignored here, where the game sends both to every client and logs the
	 * message on the server.
	 */
	public void func_232641_a_(ITextComponent message, ChatType type, UUID sender) {
		for (ServerPlayerEntity player : players)
			player.func_146105_b(message, false);
	}

	public List<ServerPlayerEntity> getPlayers() {
		return players;
	}

	// the client connects as this player
	public ServerPlayerEntity login(String name) {
		ServerPlayerEntity player = new ServerPlayerEntity(server.world, name);
		if (saved.containsKey(name))
			player.deserializeCaps(saved.get(name));
		NetworkManager.connect(player.field_71135_a);
		NetworkManager.sendToClient(player, () -> Minecraft.func_71410_x().joinWorld(name));
		players.add(player);
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, server.world));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(ServerPlayerEntity player) {
		if (players.remove(player))
			saved.put(player.func_200200_C_().getString(), player.serializeCaps());
	}

	// after a death: a new entity for the player, on the same connection
	public ServerPlayerEntity respawn(ServerPlayerEntity old) {
		ServerPlayerEntity player = new ServerPlayerEntity(server.world, old.func_200200_C_().getString());
		player.field_71135_a = old.field_71135_a;
		player.field_71135_a.player = player;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		players.set(players.indexOf(old), player);
		NetworkManager.sendToClient(player, () -> Minecraft.func_71410_x().respawn());
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, server.world));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}
}
