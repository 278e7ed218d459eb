/*
 * Writes the settings file, starts the game and offers helpers shared by the tests. Those helpers
 * reach the connected player's variables on the server and the client, count items, register a
 * player and leave.
 */
package net.valronia.authme;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;

// Boots the stand-in with the mod loaded, as the console does, in the tests' working folder (target/test-run), with
// a settings file of the tests' own.
final class Game {
	static Main start() throws Exception {
		JsonObject settings = new JsonObject();
		// Twelve news lines, then four shop entries: item i is "minecraft:item_i i", priced 100 ×
		// i (100, 200, 300, 400), plus a notice each.
		for (int i = 1; i <= 12; i++)
			settings.addProperty("NewsLine" + i, "News line " + i);
		for (int i = 1; i <= 4; i++) {
			settings.addProperty("ShopItem" + i, "minecraft:item_" + i + " " + i);
			settings.addProperty("ShopItemName" + i, "Item " + i);
			settings.addProperty("ShopItemPrice" + i, 100 * i);
			settings.addProperty("PushNot" + i, "Notice " + i);
		}
		// The shop procedures read this same path, relative to the working folder.
		write("config/AbyssAuthMe/AuthMeSettings/Settings.json", settings.toString());
		return Main.start();
	}

	static void write(String path, String text) throws IOException {
		Path file = Paths.get(path);
		// Creating the folders first lets a run start in an empty working folder.
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}

	static ServerPlayerEntity player() {
		return NetworkManager.connection().player;
	}

	static AuthmeModVariables.PlayerVariables variables(Entity entity) {
		// Null, not an exception, when the entity carries no variables, as a FakePlayer does.
		return entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static AuthmeModVariables.PlayerVariables server() {
		return variables(player());
	}

	/**
	 * The client-side copy, which only changes through syncs from the server.
	 */
	static AuthmeModVariables.PlayerVariables client() {
		return variables(Minecraft.func_71410_x().field_71439_g);
	}

	// joins as a new player, registers and closes the Choose-a-Wanderer screen
	static void register(Main game, String name) {
		game.run("join " + name);
		game.run("type pw");
		game.run("click Register");
		game.run("esc");
	}

	static int count(String item) {
		// Sums the sizes of all stacks whose registry name matches exactly, so a count split over
		// several stacks is added up.
		return player().field_71071_by.stacks.stream().filter(stack -> stack.func_77973_b().getRegistryName().toString().equals(item))
				.mapToInt(stack -> stack.func_190916_E()).sum();
	}

	static void leave(Main game) {
		// Calling leave only while connected lets AfterEach run after a test that already left.
		if (NetworkManager.connection() != null)
			game.run("leave");
	}
}
