/*
 * Charges a player 2000 MCCCoins from the player-variables capability, reports the new balance,
 * then passes the same dependencies on to ChooseHoglinProcedure. It needs world and entity in the
 * map. It does nothing for entities that are not players, or when func_201670_d is true. It stops
 * with a chat message when the balance is below 2000.
 */
package net.valronia.authme.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

public class ChangeToHoglinProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null ends the call quietly; only a key that is absent is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure ChangeToHoglin!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure ChangeToHoglin!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		if (world.func_201670_d() || !(entity instanceof PlayerEntity))
			return;
		if ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins < 2000) {
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] you don't have enough money"), (false));
			return;
		}
		// For example, 2500 coins gives newCoins of 500; exactly 2000 passes the check above and
		// leaves 0.
		double newCoins = (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins - 2000;
		// Without the capability nothing is written, yet the balance messages and
		// ChooseHoglinProcedure below still run.
		entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.MCCCoins = newCoins;
			capability.syncPlayerVariables(entity);
		});
		((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] Current Balances: \u00A7b"
				+ (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins),
				(true));
		((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] Current Balances: \u00A7b"
				+ (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins),
				(false));
		// Runs only after the payment, reusing the caller's dependencies map unchanged.
		ChooseHoglinProcedure.executeProcedure(dependencies);
	}
}
