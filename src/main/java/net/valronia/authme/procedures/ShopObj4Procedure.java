/*
 * Runs a shop purchase for one player: it reads the price and item of shop slot four from a JSON
 * settings file, copies both into the entity's player-variables capability, then compares the
 * entity's MCCCoins against that price. If the coins fall short, it sends a refusal message.
 * Otherwise it subtracts the price, stores the new balance, shows the balance and runs a server
 * `give` command for the item. The settings must load first because the check and the command read
 * the price and item back from the capability. A failed load ends the procedure before any coins
 * change.
 */
package net.valronia.authme.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

public class ShopObj4Procedure {
	/**
	 * Each dependency is checked the same way: a null value always stops the procedure, but the
	 * warning is logged only when the key is absent, so a key mapped to null returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure ShopObj4!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				AuthmeMod.LOGGER.warn("Failed to load dependency x for procedure ShopObj4!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				AuthmeMod.LOGGER.warn("Failed to load dependency y for procedure ShopObj4!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				AuthmeMod.LOGGER.warn("Failed to load dependency z for procedure ShopObj4!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure ShopObj4!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Boxed Integers are unboxed as int and widened. Any other value is cast to Double, so a
		// Float or Long here would throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// The path is relative to the process working directory, giving
		// config/AbyssAuthMe/AuthMeSettings/Settings.json.
		File theFile = new File("config/AbyssAuthMe/AuthMeSettings", File.separator + "Settings.json");
		try {
			BufferedReader SettingsReader = new BufferedReader(new FileReader(theFile));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are joined without separators, which Gson still parses because JSON does not
			// depend on line breaks.
			while ((line = SettingsReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			SettingsReader.close();
			JsonObject file = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// A missing key makes get return null and the getter throw, which the catch below
			// handles. The price is stored before ShopItem4 is read, so a missing item key leaves
			// the new price in place while still aborting.
			double shopItemPrice4 = file.get("ShopItemPrice4").getAsDouble();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ShopItemPrice4 = shopItemPrice4;
				capability.syncPlayerVariables(entity);
			});
			String shopItem4 = file.get("ShopItem4").getAsString();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ShopItem4 = shopItem4;
				capability.syncPlayerVariables(entity);
			});
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			return;
		}
		// The check only refuses when coins are strictly less than the price. Coins 30 with price
		// 30 passes and leaves a balance of 0.
		if (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables()).MCCCoins < entity
						.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new AuthmeModVariables.PlayerVariables()).ShopItemPrice4) {
			if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] you don't have enough money"), (false));
		} else {
			// The balance is computed once before being written. For example, coins 100 and price
			// 30 give a newBalance of 70.
			double newBalance = entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new AuthmeModVariables.PlayerVariables()).MCCCoins
					- entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new AuthmeModVariables.PlayerVariables()).ShopItemPrice4;
			// If the entity has no capability, ifPresent does nothing, so the balance is not
			// changed, although the command below still runs.
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MCCCoins = newBalance;
				capability.syncPlayerVariables(entity);
			});
			// The same balance text is sent twice, first with the flag true and then with false.
			if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] Current Balances: \u00A7b"
						+ (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AuthmeModVariables.PlayerVariables()).MCCCoins)),
						(true));
			if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("[BANK] Current Balances: \u00A7b"
						+ (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new AuthmeModVariables.PlayerVariables()).MCCCoins)),
						(false));
			// The command source is placed at the procedure's x, y, z with permission level 4. The
			// item string from the settings is appended verbatim after the entity's name.
			if (world instanceof ServerWorld)
				((World) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
								((World) world).func_73046_m(), null).func_197031_a(),
						"give " + entity.func_200200_C_().getString() + " "
								+ (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new AuthmeModVariables.PlayerVariables()).ShopItem4));
		}
	}
}
