/*
 * Checks that player variables exist only for real players, survive leaving and rejoining, and are
 * synced to the client on login, respawn and dimension change. It also checks which values carry
 * over when a player is cloned.
 */
package net.valronia.authme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The player variables are attached, saved, synced to the client and copied on respawn.
class PlayerVariablesTest {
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
	void variablesAreSavedOnLeaveAndReachTheClientOnLogIn() {
		game.run("join Ann");
		// A FakePlayer gets no capability, so Game.variables returns null.
		assertNull(Game.variables(new FakePlayer(game.server.world, "Machine")));
		game.run("/give Ann authme:mcc_10 1");
		assertTrue(game.run("use authme:mcc_10").contains("[chat] [BANK] Current Balances: 10.0"));
		game.run("leave");
		game.run("join Ann");
		// After rejoining, both the reloaded server copy and the synced client copy hold 10.0.
		assertEquals(10.0, Game.server().MCCCoins);
		assertEquals(10.0, Game.client().MCCCoins);
	}

	@Test
	void variablesReachTheClientOnRespawnAndDimensionChange() {
		game.run("join Ben");
		Game.server().MCCCoins = 25;
		Game.server().PlayerCounter = 3;
		ClientPlayerEntity before = Minecraft.func_71410_x().field_71439_g;
		game.run("die");
		assertNotSame(before, Minecraft.func_71410_x().field_71439_g);
		assertEquals(25.0, Game.client().MCCCoins);
		// Death replaces the client player entity; MCCCoins carries over at 25, but PlayerCounter
		// goes back to 0.
		assertEquals(0.0, Game.server().PlayerCounter);
		Game.server().MCCCoins = 40;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(Game.player()));
		// flush delivers the pending sync before the client value is read.
		NetworkManager.flush();
		assertEquals(40.0, Game.client().MCCCoins);
	}

	@Test
	void aCloneThatIsNoDeathKeepsThePlayerCounter() {
		game.run("join Cid");
		Game.server().PlayerCounter = 7;
		ServerPlayerEntity clone = new ServerPlayerEntity(game.server.world, "Cid");
		// The false third argument marks a clone without death, and then PlayerCounter is copied,
		// 7 to 7.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, Game.player(), false));
		assertEquals(7.0, Game.variables(clone).PlayerCounter);
	}
}
