// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the client's own player, apart from its server player.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.text.ITextComponent;

public class ClientPlayerEntity extends PlayerEntity {
	public ClientPlayerEntity(ClientWorld world, String name) {
		super(world, name);
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		Minecraft.func_71410_x().print((actionBar ? "[action bar] " : "[chat] ") + message.getString());
	}

	// closes the screen here and tells the server, which closes its container
	@Override
	public void func_71053_j() {
		NetworkManager.sendToServer(player -> player.field_71070_bA = null);
		Minecraft.func_71410_x().func_147108_a(null);
	}
}
