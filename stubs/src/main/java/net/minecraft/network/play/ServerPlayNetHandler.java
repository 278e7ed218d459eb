// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the server's side of a player's connection.
package net.minecraft.network.play;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ServerPlayNetHandler {
	public ServerPlayerEntity player;

	public ServerPlayNetHandler(ServerPlayerEntity player) {
		this.player = player;
	}

	// the client is told why, and the player leaves the server
	public void func_194028_b(ITextComponent reason) {
		if (NetworkManager.connection() == this)
			NetworkManager.disconnect(() -> Minecraft.func_71410_x().disconnected(reason));
		ServerLifecycleHooks.getCurrentServer().func_184103_al().logout(player);
	}
}
