/*
 * On each entity-join event, GlobalTrigger builds a dependency map and calls executeProcedure,
 * which reads only the "entity" entry. For a player, that method reads a JSON settings file and
 * copies four prices, four item strings and four name strings into the player-variable capability.
 * It syncs after every single field. Any read, parse or missing-key error is printed and stops the
 * remaining copies, while fields already set keep their new values.
 */
package net.valronia.authme.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

public class CheckShopPriceProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently, and only an absent key logs the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure CheckShopPrice!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Non-player entities are skipped, so the file is read only when a player joins.
		if ((entity instanceof PlayerEntity)) {
			// The path is relative to the process working directory.
			File Settings = new File("config/AbyssAuthMe/AuthMeSettings", File.separator + "Settings.json");
			JsonObject file;
			{
				try {
					// The file is read again on every call, so edits to it apply at the next join.
					BufferedReader bufferedReader = new BufferedReader(new FileReader(Settings));
					StringBuilder stringBuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						stringBuilder.append(line);
					}
					bufferedReader.close();
					// Lines are joined without separators. An empty file makes Gson return null,
					// so the next get throws and lands in the catch below.
					file = new Gson().fromJson(stringBuilder.toString(), JsonObject.class);
					// A missing key makes get return null and this call throw. Every copy before
					// it stays applied and every copy after it is skipped.
					double shopItemPrice1 = file.get("ShopItemPrice1").getAsDouble();
					// ifPresent leaves entities without the capability unchanged. Each field
					// triggers its own sync, so a full run sends twelve syncs.
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						// The unsuffixed ShopItemPrice field receives the ShopItemPrice1 value.
						capability.ShopItemPrice = shopItemPrice1;
						capability.syncPlayerVariables(entity);
					});
					double shopItemPrice2 = file.get("ShopItemPrice2").getAsDouble();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItemPrice2 = shopItemPrice2;
						capability.syncPlayerVariables(entity);
					});
					double shopItemPrice3 = file.get("ShopItemPrice3").getAsDouble();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItemPrice3 = shopItemPrice3;
						capability.syncPlayerVariables(entity);
					});
					double shopItemPrice4 = file.get("ShopItemPrice4").getAsDouble();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItemPrice4 = shopItemPrice4;
						capability.syncPlayerVariables(entity);
					});
					// getAsString also accepts numeric or boolean JSON primitives and returns
					// their text form.
					String shopItem1 = file.get("ShopItem1").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItem1 = shopItem1;
						capability.syncPlayerVariables(entity);
					});
					String shopItem2 = file.get("ShopItem2").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItem2 = shopItem2;
						capability.syncPlayerVariables(entity);
					});
					String shopItem3 = file.get("ShopItem3").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItem3 = shopItem3;
						capability.syncPlayerVariables(entity);
					});
					String shopItem4 = file.get("ShopItem4").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItem4 = shopItem4;
						capability.syncPlayerVariables(entity);
					});
					String shopItemName1 = file.get("ShopItemName1").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						// The unsuffixed ShopItemName field receives the ShopItemName1 value.
						capability.ShopItemName = shopItemName1;
						capability.syncPlayerVariables(entity);
					});
					String shopItemName2 = file.get("ShopItemName2").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItemName2 = shopItemName2;
						capability.syncPlayerVariables(entity);
					});
					String shopItemName3 = file.get("ShopItemName3").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItemName3 = shopItemName3;
						capability.syncPlayerVariables(entity);
					});
					String shopItemName4 = file.get("ShopItemName4").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ShopItemName4 = shopItemName4;
						capability.syncPlayerVariables(entity);
					});
				} catch (IOException | RuntimeException e) {
					// The error is printed and not rethrown, so the join continues with whatever
					// fields were copied.
					e.printStackTrace();
				}
			}
		}
	}

	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityJoin(EntityJoinWorldEvent event) {
			World world = event.getWorld();
			Entity entity = event.getEntity();
			// The three values are stored under "x", "y" and "z", but executeProcedure never reads
			// them.
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			// The procedure itself filters out non-players, so this runs for every joining entity.
			CheckShopPriceProcedure.executeProcedure(dependencies);
		}
	}
}
