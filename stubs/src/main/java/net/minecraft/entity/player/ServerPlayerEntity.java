// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a player on the server; what it shows its player goes to
// the client as a packet.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSource;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity implements ICommandSource {
	public ServerPlayNetHandler field_71135_a;

	public ServerPlayerEntity(ServerWorld world, String name) {
		super(world, name);
		this.field_71135_a = new ServerPlayNetHandler(this);
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		NetworkManager.sendToClient(this, () -> Minecraft.func_71410_x().field_71439_g.func_146105_b(message, actionBar));
	}

	@Override
	public void func_71053_j() {
		field_71070_bA = null;
		NetworkManager.sendToClient(this, () -> Minecraft.func_71410_x().func_147108_a(null));
	}
}
