/*
 * Loads one player's saved statistics for viewing and opens a GUI to show them. The first command
 * argument names a file under config/AbyssAuthMe/Stats. That file's resolved path must stay inside
 * that folder before it is read. Each numeric or string stat in the JSON is copied into a
 * PlayerWatch* field of the calling entity's capability and synced separately. After loading, a
 * server player gets the WatchPlayerGui container opened at the procedure's block position, and
 * the argument is stored as PlayerWatchName. If the file fails to load, the procedure returns
 * before the GUI opens or the name is stored.
 */
package net.valronia.authme.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.network.NetworkHooks;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;
import net.valronia.authme.gui.WatchPlayerGuiGui;

public class WatchPlayerStatsProcedure {
	/**
	 * This uses the same null and missing-key guard as other procedures, with cmdparams added.
	 * Every dependency must be present and non-null or the procedure returns.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure WatchPlayerStats!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				AuthmeMod.LOGGER.warn("Failed to load dependency x for procedure WatchPlayerStats!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				AuthmeMod.LOGGER.warn("Failed to load dependency y for procedure WatchPlayerStats!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				AuthmeMod.LOGGER.warn("Failed to load dependency z for procedure WatchPlayerStats!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure WatchPlayerStats!");
			return;
		}
		if (dependencies.get("cmdparams") == null) {
			if (!dependencies.containsKey("cmdparams"))
				AuthmeMod.LOGGER.warn("Failed to load dependency cmdparams for procedure WatchPlayerStats!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// cmdparams is used as a raw map from argument index strings to values. Only key "0" is
		// read, and it is cast to String.
		HashMap cmdparams = (HashMap) dependencies.get("cmdparams");
		File Stats = new File("config/AbyssAuthMe", File.separator + "Stats");
		// When argument "0" is absent the name becomes "", so the file looked up is "_stats.json".
		// An argument "Steve" gives config/AbyssAuthMe/Stats/Steve_stats.json.
		File theFile = new File("config/AbyssAuthMe/Stats", File.separator + new Object() {
			public String getText() {
				String param = (String) cmdparams.get("0");
				if (param != null) {
					return param;
				}
				return "";
			}
		}.getText() + "_stats.json");
		try {
			// Both paths are canonicalised so ".." segments and links are resolved before
			// comparing. Path.startsWith matches whole name elements, so a folder named "StatsX"
			// would not pass. For example, "../AuthMeSettings/Settings" resolves outside Stats and
			// is rejected here.
			if (!theFile.getCanonicalFile().toPath().startsWith(Stats.getCanonicalFile().toPath())) {
				throw new IOException("Stats file outside of stats folder: " + theFile.getPath());
			}
			BufferedReader StatsReader = new BufferedReader(new FileReader(theFile));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = StatsReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			StatsReader.close();
			// Each stat is read and written into the capability in turn, syncing after every
			// field. A failure partway leaves the earlier fields already updated.
			JsonObject file = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			double watchMcc = file.get("Coins").getAsDouble();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchMCC = watchMcc;
				capability.syncPlayerVariables(entity);
			});
			double watchSleep = file.get("Sleep").getAsDouble();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchSleep = watchSleep;
				capability.syncPlayerVariables(entity);
			});
			double watchMessages = file.get("Messages").getAsDouble();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchMessages = watchMessages;
				capability.syncPlayerVariables(entity);
			});
			double watchXpLevel = file.get("XPLevel").getAsDouble();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchXPLevel = watchXpLevel;
				capability.syncPlayerVariables(entity);
			});
			double watchDeaths = file.get("Deaths").getAsDouble();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchDeaths = watchDeaths;
				capability.syncPlayerVariables(entity);
			});
			double watchAdvancements = file.get("Advancements").getAsDouble();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchAdv = watchAdvancements;
				capability.syncPlayerVariables(entity);
			});
			// The death coordinates and dimension are kept as strings exactly as stored in the
			// JSON, not converted to numbers.
			String deathPosX = file.get("LastDeathPosX").getAsString();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchDeathX = deathPosX;
				capability.syncPlayerVariables(entity);
			});
			String  deathPosY = file.get("LastDeathPosY").getAsString();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchDeathY = deathPosY;
				capability.syncPlayerVariables(entity);
			});
			String  deathPosZ = file.get("LastDeathPosZ").getAsString();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchDeathZ = deathPosZ;
				capability.syncPlayerVariables(entity);
			});
			String  deathDimension = file.get("DeathDimension").getAsString();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchDeathDimension = deathDimension;
				capability.syncPlayerVariables(entity);
			});
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		{
			// Only a ServerPlayerEntity can have the container opened. For any other entity this
			// block is skipped, but the name below is still stored.
			Entity _ent = entity;
			if (_ent instanceof ServerPlayerEntity) {
				// The coordinates are truncated toward zero by the int casts. For example, x =
				// -1.5 becomes -1, not -2.
				BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
				NetworkHooks.openGui((ServerPlayerEntity) _ent, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("WatchPlayerGui");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// The block position is written into a fresh buffer, and that buffer is
						// handed to the GUI container as its extra data.
						return new WatchPlayerGuiGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bp));
					}
				}, _bp);
			}
		}
		{
			// The same argument-"0" lookup is repeated, so an absent argument stores "" as the
			// watched name. The name is set only after the GUI has been opened.
			String _setval = new Object() {
				public String getText() {
					String param = (String) cmdparams.get("0");
					if (param != null) {
						return param;
					}
					return "";
				}
			}.getText();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerWatchName = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
