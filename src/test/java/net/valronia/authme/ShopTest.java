/*
 * Drives the one shared game through console lines and checks what the player saw, the items held,
 * the server's coin balance and the four team flags. The game is made once for the class by
 * Game.start and passed to Game.leave after every test, and each test joins its own player before
 * it opens the shop.
 */
package net.valronia.authme;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The shop's items from the settings, choosing and changing a wanderer.
class ShopTest {
	static Main game;

	@BeforeAll
	static void start() throws Exception {
		game = Game.start();
	}

	@AfterEach
	void leave() {
		Game.leave(game);
	}

	@Test
	void buyingPaysTheSettingsPriceAndGivesTheItem() {
		Game.register(game, "Kim");
		assertTrue(game.run("/myshop").startsWith("== ShopUIGuiWindow =="));
		String shop = game.run("click ITEMS");
		// Item i is listed at 100·i MCCs, so items 1 to 4 cost 100+200+300+400 = 1000 together.
		for (int i = 1; i <= 4; i++)
			assertTrue(shop.contains("\n" + 100 * i + " MCCs\n") && shop.contains("\n1x Item " + i), shop);
		// With no coins yet, the first buy fails and gives nothing.
		assertEquals("[chat] [BANK] you don't have enough money", game.run("click BUY 1"));
		assertEquals(0, Game.count("minecraft:item_1"));
		game.run("/give Kim authme:mcc_500 2");
		// The two mcc_500 uses must cover the whole 1000 for the balance to end at exactly 0.0
		// after the four buys.
		game.run("use authme:mcc_500");
		game.run("use authme:mcc_500");
		for (int i = 1; i <= 4; i++) {
			game.run("click BUY " + i);
			assertEquals(i, Game.count("minecraft:item_" + i));
		}
		assertEquals(0.0, Game.server().MCCCoins);
		// give names the player by name, not by the display name that a team's prefix is part of
		Game.player().teamPrefix = "[Red] ";
		game.run("/give Kim authme:mcc_100 1");
		game.run("use authme:mcc_100");
		game.run("click BUY 1");
		assertEquals(2, Game.count("minecraft:item_1"));
	}

	@Test
	void choosingOrChangingAWandererSetsThatTeamOnly() {
		// Joined and registered by hand, so that the team choice shown after Register can be
		// clicked.
		game.run("join Lou");
		game.run("type pw");
		game.run("click Register");
		assertEquals("(screen closed)\n[chat] [AuthMeX] Lou is now a Hoglin!", game.run("click Hoglin"));
		assertTeams(false, true, false, false);
		game.run("/myshop");
		game.run("click WANDERERS");
		// Without money the change is refused and Hoglin stays the only team.
		assertEquals("[chat] [BANK] you don't have enough money", game.run("click Change 1"));
		assertTeams(false, true, false, false);
		game.run("/give Lou authme:mcc_10000 1");
		game.run("use authme:mcc_10000");
		for (int i = 1; i <= 4; i++) {
			game.run("/myshop");
			game.run("click WANDERERS");
			// Each change costs 2000: Change 1 leaves 8000.0 and Change 4 leaves 2000.0. The
			// change closes the screen, so the shop is opened again on every round.
			assertTrue(game.run("click Change " + i).contains("[chat] [BANK] Current Balances: " + (10000 - 2000 * i) + ".0\n(screen closed)"));
			boolean[] teams = new boolean[4];
			teams[i - 1] = true;
			assertTeams(teams);
		}
	}

	/**
	 * Flags in the order Ender, Hoglin, Phantom, Abyss, which the loop expects to match Change 1
	 * to 4.
	 */
	static void assertTeams(boolean... expected) {
		AuthmeModVariables.PlayerVariables variables = Game.client();
		assertArrayEquals(expected, new boolean[] {variables.TeamEnder, variables.TeamHoglin, variables.TeamPhantom, variables.TeamAbyss});
	}
}
