/*
 * Trades 1 MCCCoin from the player's capability for one Mcc1Item stack. After the dependency
 * checks, a balance below 1 gets a refusal and nothing else happens. Otherwise 1 is subtracted and
 * synced, the new balance is reported twice via func_146105_b (true, then false), and the item is
 * given last.
 */
package net.valronia.authme.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.ItemHandlerHelper;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;
import net.valronia.authme.item.Mcc1Item;

public class Payout1MccProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure Payout1Mcc!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure Payout1Mcc!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		if (world.func_201670_d() || !(entity instanceof PlayerEntity))
			return;
		// Example: a balance of 0.5 is refused, while 3 passes and becomes 2.
		if ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins < 1) {
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] you don't have enough money"), (false));
			return;
		}
		// The new value is computed from a fresh read before anything is written, giving the
		// checked balance minus 1.
		double newCoins = (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins - 1;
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
		// Reached only after a successful debit, so a refused request yields no item.
		ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, new ItemStack(Mcc1Item.block));
	}
}
