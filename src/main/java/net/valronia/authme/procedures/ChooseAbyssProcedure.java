/*
 * Puts an entity in the Abyss team by clearing the Ender, Hoglin and Phantom flags and setting
 * TeamAbyss in its player-variables capability. For a player it then calls func_71053_j and sends
 * that player an announcement. It needs world and entity, and does nothing when func_201670_d is
 * true.
 */
package net.valronia.authme.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

public class ChooseAbyssProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure ChooseAbyss!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure ChooseAbyss!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		if (world.func_201670_d())
			return;
		// The flags change only when the capability is present, but the player still gets the
		// announcement below either way.
		entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.TeamEnder = false;
			capability.TeamHoglin = false;
			capability.TeamPhantom = false;
			capability.TeamAbyss = true;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof PlayerEntity) {
			((PlayerEntity) entity).func_71053_j();
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("[AuthMeX] " + entity.func_145748_c_().getString() + " is now an Abyss!"), (false));
		}
	}
}
