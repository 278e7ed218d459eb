/*
 * Covers features driven by files under config. News and notices come from the settings. The stats
 * files restore players and feed the watch screen. The casino slot checks run against values set
 * directly on the server variables. One Game.start serves the whole class, and a test that
 * rewrites the settings restores them itself.
 */
package net.valronia.authme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.valronia.authme.procedures.CheckEye2Procedure;
import net.valronia.authme.procedures.CheckEye3Procedure;
import net.valronia.authme.procedures.CheckEyeProcedure;
import net.valronia.authme.procedures.CheckFireGem2Procedure;
import net.valronia.authme.procedures.CheckFireGem3Procedure;
import net.valronia.authme.procedures.CheckFireGemProcedure;
import net.valronia.authme.procedures.CheckIceGem2Procedure;
import net.valronia.authme.procedures.CheckIceGem3Procedure;
import net.valronia.authme.procedures.CheckIceGemProcedure;
import net.valronia.authme.procedures.CheckMainGem2Procedure;
import net.valronia.authme.procedures.CheckMainGem3Procedure;
import net.valronia.authme.procedures.CheckMainGemProcedure;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// News and notices from the settings, the stats files, watching a player, the casino checks.
class ServerFilesTest {
	static final String STATS = "{\"Coins\": %d, \"Sleep\": 5, \"Messages\": 6, \"XPLevel\": 7, \"Deaths\": 8, \"Advancements\": 9, "
			+ "\"LastDeathPosX\": \"10\", \"LastDeathPosY\": \"64\", \"LastDeathPosZ\": \"-3\", \"DeathDimension\": \"minecraft:the_nether\", "
			+ "\"EnderClan\": false, \"HoglinClan\": false, \"PhantomClan\": true, \"AbyssClan\": false}";
	static Main game;

	@BeforeAll
	static void start() throws Exception {
		game = Game.start();
		// Nia's stats give 1234 coins. A second file with 999 sits two levels up, outside the
		// Stats folder, for the watchplayer path test.
		Game.write("config/AbyssAuthMe/Stats/Nia_stats.json", String.format(STATS, 1234));
		Game.write("config/x_stats.json", String.format(STATS, 999));
	}

	@AfterEach
	void leave() {
		// The permission level goes back to 4 because the watchplayer test lowers it to 0.
		game.server.permissionLevel = 4;
		Game.leave(game);
	}

	@Test
	void newsLinesFromTheSettingsReachTheVariablesAndTheScreen() {
		String screen = game.run("join Max");
		for (int i = 1; i <= 12; i++)
			assertTrue(screen.contains("\nNews line " + i + "\n"), screen);
		// The last news line has also reached the client's variables.
		assertEquals("News line 12", Game.client().News12);
	}

	@Test
	void aSettingsFileWithoutSomeKeysStillLetsPlayersJoinAndTheWorldTick() throws Exception {
		// A settings file holding only NewsLine1. A join and 10000 ticks must still get through
		// without the other keys.
		Game.write("config/AbyssAuthMe/AuthMeSettings/Settings.json", "{\"NewsLine1\": \"News line 1\"}");
		try {
			assertTrue(game.run("join Rex").contains("== RegisterGuiWindow =="));
			assertEquals("News line 1", Game.client().News1);
			game.run("tick 10000");
		} finally {
			// Game.start rewrites the full settings, so later tests are unaffected even if this
			// one fails.
			Game.start();
		}
	}

	@Test
	void aNoticeIsBroadcastWithinBoundedTicks() {
		game.run("join Ned");
		String chat = "";
		// At most 500 × 100 = 50000 ticks; the loop stops at the first output containing a notice.
		for (int i = 0; i < 500 && !chat.contains("[chat] Notice "); i++)
			chat = game.run("tick 100");
		// (?s) lets the dots span lines, so the notice may appear anywhere in the multi-line
		// output.
		assertTrue(chat.matches("(?s).*\\[chat] Notice [1-4].*"), chat);
	}

	@Test
	void aStatsFileRestoresThePlayerAndAMissingOneLeavesThem() {
		game.run("join Nia");
		AuthmeModVariables.PlayerVariables nia = Game.client();
		// Stats keys map to differently named variables, for example Deaths to DeathCounter and
		// Coins to MCCCoins.
		assertEquals(Arrays.asList(1234.0, 5.0, 6.0, 7.0, 8.0, 9.0), Arrays.asList(nia.MCCCoins, nia.Sleep, nia.Messages, nia.XPLevel, nia.DeathCounter, nia.Advancements));
		assertEquals(Arrays.asList("10", "64", "-3", "minecraft:the_nether"), Arrays.asList(nia.DeathX, nia.DeathY, nia.DeathZ, nia.DeathDimension));
		assertEquals(Arrays.asList(false, false, true, false), Arrays.asList(nia.TeamEnder, nia.TeamHoglin, nia.TeamPhantom, nia.TeamAbyss));
		game.run("leave");
		game.run("join Oli");
		game.run("/give Oli authme:mcc_25 1");
		game.run("use authme:mcc_25");
		game.run("leave");
		game.run("join Oli");
		// Oli has no stats file, so the 25 coins from the used coin survive the rejoin instead of
		// being overwritten.
		assertEquals(25.0, Game.server().MCCCoins);
	}

	@Test
	void watchplayerShowsAPlayersSavedStatsToOperatorsOnly() {
		Game.register(game, "Pat");
		String screen = game.run("/watchplayer Nia");
		assertTrue(screen.startsWith("== WatchPlayerGuiGuiWindow ==\nHello Admin!"), screen);
		assertTrue(screen.contains("\nPlayer: Nia\nDeaths: 8.0\nXP Level: 7\nMCCs: 1234.0\n"), screen);
		assertTrue(screen.contains("\nX: 10\nY: 64\nZ: -3\nDimension: minecraft:the_nether\nMessages: 6\nSleep: 5\n"), screen);
		// A name with ../ segments must not reach config/x_stats.json: were it read, 999 would
		// replace 1234.
		game.run("/watchplayer ../../x");
		assertEquals(1234.0, Game.client().PlayerWatchMCC);
		// a player with no stats file yet: the screen is not opened again for that name
		assertEquals("", game.run("/watchplayer Zed"));
		assertEquals("Nia", Game.client().PlayerWatchName);
		game.run("esc");
		game.server.permissionLevel = 0;
		// At level 0 the command is not available at all, and no screen opens.
		assertTrue(game.run("/watchplayer Nia").startsWith("[chat] Unknown or incomplete command"));
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}

	@Test
	void casinoChecksTellWhichSymbolEachSlotShows() {
		game.run("join Quin");
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", Game.player());
		List<Predicate<Map<String, Object>>> eye = Arrays.asList(CheckEyeProcedure::executeProcedure, CheckEye2Procedure::executeProcedure,
				CheckEye3Procedure::executeProcedure);
		List<Predicate<Map<String, Object>>> fire = Arrays.asList(CheckFireGemProcedure::executeProcedure, CheckFireGem2Procedure::executeProcedure,
				CheckFireGem3Procedure::executeProcedure);
		List<Predicate<Map<String, Object>>> ice = Arrays.asList(CheckIceGemProcedure::executeProcedure, CheckIceGem2Procedure::executeProcedure,
				CheckIceGem3Procedure::executeProcedure);
		List<Predicate<Map<String, Object>>> main = Arrays.asList(CheckMainGemProcedure::executeProcedure, CheckMainGem2Procedure::executeProcedure,
				CheckMainGem3Procedure::executeProcedure);
		for (int value = 0; value < 8; value++) {
			// Offsets 0, 3 and 5 modulo 8 give each slot every value 0–7 over the loop; for value
			// 6 the slots are 6, 1 and 3.
			double[] slots = {value, (value + 3) % 8, (value + 5) % 8};
			Game.server().CasinoSlot1 = slots[0];
			Game.server().CasinoSlot2 = slots[1];
			Game.server().CasinoSlot3 = slots[2];
			for (int slot = 0; slot < 3; slot++) {
				String at = "slot " + (slot + 1) + " = " + slots[slot];
				// Each value matches exactly one symbol check: 0 and 4–7 eye, 1 main gem, 2 fire
				// gem, 3 ice gem.
				assertEquals(slots[slot] == 0 || slots[slot] >= 4, eye.get(slot).test(dependencies), at);
				assertEquals(slots[slot] == 2, fire.get(slot).test(dependencies), at);
				assertEquals(slots[slot] == 3, ice.get(slot).test(dependencies), at);
				assertEquals(slots[slot] == 1, main.get(slot).test(dependencies), at);
			}
		}
	}
}
