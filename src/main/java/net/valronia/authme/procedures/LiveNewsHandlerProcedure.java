/*
 * When any entity joins a world, a Forge event handler puts the event, the world, the entity and
 * three coordinate values into a string-keyed map and passes it to executeProcedure. For players,
 * that method reads Settings.json from the config folder and parses it with Gson. It then copies
 * the twelve strings NewsLine1 to NewsLine12 into the News1 to News12 fields of the player's
 * capability, calling syncPlayerVariables after each one.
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

public class LiveNewsHandlerProcedure {
	/**
	 * The annotation registers the nested class on the Forge event bus, so onEntityJoin runs for
	 * every joining entity without an explicit registration call.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityJoin(EntityJoinWorldEvent event) {
			World world = event.getWorld();
			Entity entity = event.getEntity();
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				// The map is the only channel to executeProcedure, and each key is the name that
				// method looks up.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				$_dependencies.put("entity", entity);
				$_dependencies.put("event", event);
				executeProcedure($_dependencies);
			}
		}
	}

	/**
	 * A null value under entity makes this return without a word, while the warning is logged only
	 * when the key is absent altogether.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure LiveNewsHandler!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The event fires for every kind of entity, so non-players are filtered out here and no
		// file is read for them.
		if (entity instanceof PlayerEntity) {
		// File resolves the separator-prefixed child to
		// config/AbyssAuthMe/AuthMeSettings/Settings.json, relative to the process working
		// directory. The file is read again on each player join, so edits apply from the next join
		// onward.
		File Settings = new File("config/AbyssAuthMe/AuthMeSettings", File.separator + "Settings.json");
		try {
			BufferedReader SettingsReader = new BufferedReader(new FileReader(Settings));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// readLine drops line terminators and the lines are joined with nothing between
				// them, which JSON tolerates because line breaks only separate tokens.
				while ((line = SettingsReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				SettingsReader.close();
				// Gson returns null for empty input, so an empty file gives a NullPointerException
				// on the next line, which the RuntimeException catch absorbs.
				JsonObject file = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// file.get returns null for a missing key, and the resulting NullPointerException
				// ends the sequence. Fields set before that key stay set, and later ones keep
				// their old values: if NewsLine7 is missing, News1 to News6 change and News7 to
				// News12 do not.
				String newsLine1 = file.get("NewsLine1").getAsString();
					// ifPresent skips the assignment, with no error, when the entity lacks the
					// capability. Each field is written and then synced, so one join makes twelve
					// syncPlayerVariables calls.
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News1 = newsLine1;
							capability.syncPlayerVariables(entity);
					});
				String newsLine2 = file.get("NewsLine2").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News2 = newsLine2;
							capability.syncPlayerVariables(entity);
					});
				String newsLine3 = file.get("NewsLine3").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News3 = newsLine3;
							capability.syncPlayerVariables(entity);
					});
				String newsLine4 = file.get("NewsLine4").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News4 = newsLine4;
							capability.syncPlayerVariables(entity);
					});
				String newsLine5 = file.get("NewsLine5").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News5 = newsLine5;
							capability.syncPlayerVariables(entity);
					});
				String newsLine6 = file.get("NewsLine6").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News6 = newsLine6;
							capability.syncPlayerVariables(entity);
					});
				String newsLine7 = file.get("NewsLine7").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News7 = newsLine7;
							capability.syncPlayerVariables(entity);
					});
				String newsLine8 = file.get("NewsLine8").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News8 = newsLine8;
							capability.syncPlayerVariables(entity);
					});
				String newsLine9 = file.get("NewsLine9").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News9 = newsLine9;
							capability.syncPlayerVariables(entity);
					});
				String newsLine10 = file.get("NewsLine10").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News10 = newsLine10;
							capability.syncPlayerVariables(entity);
					});
				String newsLine11 = file.get("NewsLine11").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News11 = newsLine11;
							capability.syncPlayerVariables(entity);
					});
				String newsLine12 = file.get("NewsLine12").getAsString();
					entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.News12 = newsLine12;
							capability.syncPlayerVariables(entity);
					});
		} catch (IOException | RuntimeException e) {
			// I/O errors such as a missing file, and runtime errors from parsing or missing keys,
			// only print a stack trace, and the handler then returns normally.
			e.printStackTrace();
		}
	}
	}
}
