// Stand-in of Forge 36 for AuthMeX, not Forge: a server player that no client plays, used by machines.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class FakePlayer extends ServerPlayerEntity {
	/**
	 * Takes a name here, where Forge takes a GameProfile.
	 */
	public FakePlayer(ServerWorld world, String name) {
		super(world, name);
	}
}
