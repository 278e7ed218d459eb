/*
 * At the end of each world tick, a Forge handler passes the world to executeProcedure, which reads
 * and parses Settings.json and then runs four independent random checks. Each check that passes
 * sends one of the strings PushNot1 to PushNot4 as a SYSTEM chat message through the running
 * server's func_184103_al() object.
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

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.valronia.authme.AuthmeMod;

public class LiveNotificationsHandlerProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onWorldTick(TickEvent.WorldTickEvent event) {
			// The START phase is skipped, so each world tick calls the procedure once, and each
			// world raises its own event.
			if (event.phase == TickEvent.Phase.END) {
				IWorld world = event.world;
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("world", world);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null world returns without a word, while the warning is logged only when the key is
		// missing.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure LiveNotificationsHandler!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The file is read and parsed on every call, before any random check. Edits therefore take
		// effect on the next tick, and a missing file prints a stack trace every tick.
		File Settings = new File("config/AbyssAuthMe/AuthMeSettings", File.separator + "Settings.json");
		try {
			BufferedReader SettingsReader = new BufferedReader(new FileReader(Settings));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = SettingsReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				SettingsReader.close();
				JsonObject file = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// Each check passes with probability 0.0003, so over 10,000 calls one check passes
				// about 3 times on average. Because the checks are independent, several messages
				// can go out in one tick. Sending happens only when world.func_201670_d() returns
				// false.
				if (((Math.random() < 0.0003) && !world.func_201670_d())) {
					{
						// getCurrentServer returns null when no server is running, and then
						// nothing is sent.
						MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
						if (mcserv != null)
							mcserv.func_184103_al().func_232641_a_(new StringTextComponent(file.get("PushNot1").getAsString())
							, ChatType.SYSTEM, Util.field_240973_b_);
						}
					}
				if (((Math.random() < 0.0003) && !world.func_201670_d())) {
					{
						MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
						if (mcserv != null)
							mcserv.func_184103_al().func_232641_a_(new StringTextComponent(file.get("PushNot2").getAsString())
							, ChatType.SYSTEM, Util.field_240973_b_);
						}
					}
				if (((Math.random() < 0.0003) && !world.func_201670_d())) {
					{
						MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
						if (mcserv != null)
							mcserv.func_184103_al().func_232641_a_(new StringTextComponent(file.get("PushNot3").getAsString())
							, ChatType.SYSTEM, Util.field_240973_b_);
						}
					}
				if (((Math.random() < 0.0003) && !world.func_201670_d())) {
					{
						MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
						if (mcserv != null)
							mcserv.func_184103_al().func_232641_a_(new StringTextComponent(file.get("PushNot4").getAsString())
							, ChatType.SYSTEM, Util.field_240973_b_);
						}
					}
		} catch (IOException | RuntimeException e) {
			// A missing PushNot key raises a NullPointerException only when its own check passes,
			// and the catch then skips the remaining checks for that tick.
			e.printStackTrace();
		}
	}
}
