/*
 * When an entity joins a world, a Forge handler bundles it with the world, the event and its
 * coordinates into a map for executeProcedure. For players, the procedure reads a per-player JSON
 * file from config/AbyssAuthMe/Stats, named after the text of the player's func_145748_c_(). It
 * copies six numbers, four strings and four booleans into the player's capability, calling
 * syncPlayerVariables after each field. Values are applied in a fixed key order, so a failure part
 * way through leaves earlier fields restored and later ones unchanged.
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

public class LoadBackUpOfStatsProcedure {
	/**
	 * The annotation registers the nested class on the Forge event bus, so onEntityJoin is called
	 * for each joining entity, whether it is a player or not.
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
	 * when the key is absent.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure LoadBackUpOfStats!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Non-players are filtered out here, so only players ever have a stats file looked up.
		if (entity instanceof PlayerEntity) {
			// For a player whose text is Name, this resolves to
			// config/AbyssAuthMe/Stats/Name_stats.json, relative to the working directory.
			File Stats = new File("config/AbyssAuthMe/Stats",
					File.separator + entity.func_145748_c_().getString() + "_stats.json");
			try {
				BufferedReader StatsReader = new BufferedReader(new FileReader(Stats));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// Line terminators are dropped and the lines are joined directly, which JSON
				// tolerates because line breaks only separate tokens.
				while ((line = StatsReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				StatsReader.close();
				JsonObject file = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// Numbers are read with getAsDouble, so a value written as 12 in the file arrives
				// as 12.0.
				double coins = file.get("Coins").getAsDouble();
				// ifPresent skips the assignment when the player lacks the capability, and the
				// value read from the file is then discarded.
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MCCCoins = coins;
					capability.syncPlayerVariables(entity);
				});
				double sleep = file.get("Sleep").getAsDouble();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Sleep = sleep;
					capability.syncPlayerVariables(entity);
				});
				double messages = file.get("Messages").getAsDouble();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Messages = messages;
					capability.syncPlayerVariables(entity);
				});
				double xpLevel = file.get("XPLevel").getAsDouble();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.XPLevel = xpLevel;
					capability.syncPlayerVariables(entity);
				});
				double deaths = file.get("Deaths").getAsDouble();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DeathCounter = deaths;
					capability.syncPlayerVariables(entity);
				});
				double advancements = file.get("Advancements").getAsDouble();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Advancements = advancements;
					capability.syncPlayerVariables(entity);
				});
				// Death coordinates and dimension are stored as strings, and getAsString also
				// accepts a JSON number, turning 64 into "64".
				String lastDeathPosX = file.get("LastDeathPosX").getAsString();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DeathX = lastDeathPosX;
					capability.syncPlayerVariables(entity);
				});
				String lastDeathPosY = file.get("LastDeathPosY").getAsString();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DeathY = lastDeathPosY;
					capability.syncPlayerVariables(entity);
				});
				String lastDeathPosZ = file.get("LastDeathPosZ").getAsString();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DeathZ = lastDeathPosZ;
					capability.syncPlayerVariables(entity);
				});
				String deathDimension = file.get("DeathDimension").getAsString();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DeathDimension = deathDimension;
					capability.syncPlayerVariables(entity);
				});
				// For a string value, Gson's getAsBoolean yields true only for "true" in any
				// letter case, so "yes" becomes false.
				boolean enderClan = file.get("EnderClan").getAsBoolean();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TeamEnder = enderClan;
					capability.syncPlayerVariables(entity);
				});
				boolean hoglinClan = file.get("HoglinClan").getAsBoolean();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TeamHoglin = hoglinClan;
					capability.syncPlayerVariables(entity);
				});
				boolean phantomClan = file.get("PhantomClan").getAsBoolean();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TeamPhantom = phantomClan;
					capability.syncPlayerVariables(entity);
				});
				boolean abyssClan = file.get("AbyssClan").getAsBoolean();
				entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.TeamAbyss = abyssClan;
					capability.syncPlayerVariables(entity);
				});
			} catch (IOException e) {
				// Only IOException is caught, so a player with no stats file yet gets a
				// FileNotFoundException here and keeps the current values. A missing key instead
				// makes file.get return null, and that NullPointerException leaves this method
				// after the earlier fields were already applied.
				e.printStackTrace();
			}
		}
	}
}
