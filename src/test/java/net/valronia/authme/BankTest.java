/*
 * Exercises the account and bank commands and the coin items through text commands, checking both
 * the printed output and the counts in the player's inventory.
 */
package net.valronia.authme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The account screen, the bank's payouts and the coin items.
class BankTest {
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
	void myaccShowsThePlayersVariables() {
		Game.register(game, "Hal");
		String screen = game.run("/myacc");
		assertTrue(screen.startsWith("== AccountGuiGuiWindow ==\nHello Hal!"));
		assertTrue(screen.contains("\nPlayer: Hal\n"));
		assertTrue(screen.contains("\nSession Key: " + Game.server().SessionKey + "\nEncryption Key: " + Game.server().EncryptKey));
	}

	@Test
	void aPayoutTurnsCoinsIntoACoinItemWhenThereAreEnough() {
		Game.register(game, "Ida");
		game.run("/give Ida authme:mcc_500 1");
		game.run("use authme:mcc_500");
		assertTrue(game.run("/mybank").contains("\nBank: 500 MCCs\n"));
		// PAYOUT 4 takes 500 coins, leaving 0.0 and one mcc_500 item; the balance appears on the
		// action bar and then in chat.
		assertEquals("[action bar] [BANK] Current Balances: 0.0\n[chat] [BANK] Current Balances: 0.0", game.run("click PAYOUT 4"));
		assertEquals(0.0, Game.client().MCCCoins);
		assertEquals(1, Game.count("authme:mcc_500"));
		// At a balance of 0, PAYOUT 2 is refused, and neither the item count nor the server
		// balance changes.
		assertEquals("[chat] [BANK] you don't have enough money", game.run("click PAYOUT 2"));
		assertEquals(0, Game.count("authme:mcc_50"));
		assertEquals(0.0, Game.server().MCCCoins);
	}

	@Test
	void aPayoutIntoAFullInventoryIsDroppedAtThePlayersFeet() {
		Game.register(game, "Kai");
		game.run("/give Kai authme:mcc_50 1");
		game.run("use authme:mcc_50");
		// 2304 stone is 36 stacks of 64, which fills the slots the payout would use, so its coin
		// must land on the ground.
		game.run("/give Kai minecraft:stone 2304");
		game.run("/mybank");
		game.run("click PAYOUT 2");
		assertEquals(0, Game.count("authme:mcc_50"));
		assertTrue(game.run("inv").endsWith("\nOn the ground: authme:mcc_50 x1"));
	}

	@Test
	void eachCoinPaysItsValueIntoTheBankAndIsUsedUp() {
		Game.register(game, "Jo");
		for (String value : new String[] {"1", "10", "25", "50", "100", "500", "10000"}) {
			game.run("/give Jo authme:mcc_" + value + " 2");
			game.run("use authme:mcc_" + value);
			// Each coin is given twice and used once, so one should remain.
			assertEquals(1, Game.count("authme:mcc_" + value), value);
		}
		// The sum of one of each coin: 1 + 10 + 25 + 50 + 100 + 500 + 10000 = 10686.
		assertEquals(10686.0, Game.server().MCCCoins);
	}
}
