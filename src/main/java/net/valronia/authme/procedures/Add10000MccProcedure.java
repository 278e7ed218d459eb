/*
 * Adds 10000 to MCCCoins in an entity's player-variables capability, syncs the new value, and
 * sends the resulting balance to the entity when it is a PlayerEntity.
 */
package net.valronia.authme.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

public class Add10000MccProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but holds null returns silently; the warning is logged only when
		// the key is missing altogether.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure Add10000Mcc!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Without the capability, the sum is taken from a fresh default PlayerVariables and then
		// thrown away, since ifPresent below does nothing.
		double newCoins = (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins + 10000;
		entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.MCCCoins = newCoins;
			capability.syncPlayerVariables(entity);
		});
		// Re-reads the stored value after the update, so a balance of 250 is shown as 10250; the
		// same text is sent twice, first with true and then with false.
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] Current Balances: \u00A7b"
					+ (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins),
					(true));
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] Current Balances: \u00A7b"
					+ (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins),
					(false));
	}
}
