/*
 * Drives the login flow through text commands and checks what the screens show and what lands in
 * the server-side and client-side player variables. Salting, session keys, refusal of bad input,
 * and leaving from either screen are each covered.
 */
package net.valronia.authme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.NetworkManager;
import net.valronia.authme.gui.LoginGuiWindow;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The Register screen for a new player, the Login screen for a registered one.
class AuthTest {
	// the unsalted SHA-256 of "secret", in hex, as accounts registered before salting keep their key
	static final String SECRET_KEY = "2bb1b87d13acad6621975845e70f331de99e587ba9d7a8235e210fccde5a0411";
	static Main game;

	@BeforeAll
	static void start() throws Exception {
		game = Game.start();
	}

	/**
	 * Each test must end disconnected so the next join meets a fresh screen; Game.leave sends
	 * leave only while connected.
	 */
	@AfterEach
	void leave() {
		Game.leave(game);
	}

	@Test
	void registerThenLogInAgainAfterLeaving() {
		assertTrue(game.run("join Dana").contains("== RegisterGuiWindow ==\n[Register]\n[Leave]\nHello Dana!"));
		game.run("type secret");
		// The typed password shows masked, one asterisk per character: six for "secret".
		assertTrue(game.run("screen").endsWith("\n{******}"));
		assertTrue(game.run("click Register").startsWith("(screen closed)\n== AbilityGuiGuiWindow =="));
		assertEquals("true", Game.server().IsRegistered);
		// The stored key differs from the unsalted hash, showing the password was salted.
		assertNotEquals(SECRET_KEY, Game.server().EncryptKey);
		// UUID.fromString throws unless the session key parses as a UUID, so this line is itself
		// an assertion.
		String session = UUID.fromString(Game.server().SessionKey).toString();
		game.run("leave");
		assertTrue(game.run("join Dana").contains("== LoginGuiWindow ==\n[Login]\n[Leave]\nWelcome back Dana!"));
		game.run("type secret");
		assertTrue(game.run("screen").endsWith("\n{******}"));
		assertEquals("(screen closed)\n[chat] [AuthMeX] Welcome back Dana, you are logged in!", game.run("click Login"));
		// Each login issues a new session key, and the client holds the same value as the server.
		assertNotEquals(session, Game.server().SessionKey);
		assertEquals(Game.server().SessionKey, Game.client().SessionKey);
	}

	@Test
	void theSamePasswordIsStoredUnderItsOwnSaltAndAKeyFromBeforeSaltingStillLogsIn() {
		Game.register(game, "Hana");
		String hana = Game.server().EncryptKey;
		game.run("leave");
		Game.register(game, "Ivo");
		assertNotEquals(hana, Game.server().EncryptKey);
		Game.server().EncryptKey = SECRET_KEY;
		game.run("leave");
		game.run("join Ivo");
		game.run("type secret");
		assertEquals("(screen closed)\n[chat] [AuthMeX] Welcome back Ivo, you are logged in!", game.run("click Login"));
	}

	@Test
	void anEmptyOrWrongPasswordIsRefusedAndTheScreenStays() {
		game.run("join Eve");
		assertEquals("[chat] [AuthMeX] Please enter a password to register", game.run("click Register"));
		// A Register click with an empty field leaves IsRegistered as the empty string, not
		// "true".
		assertEquals("", Game.server().IsRegistered);
		game.run("type secret");
		game.run("click Register");
		game.run("leave");
		game.run("join Eve");
		game.run("type nope");
		assertEquals("[chat] [AuthMeX] Wrong password, try again", game.run("click Login"));
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof LoginGuiWindow);
	}

	@Test
	void leaveDisconnectsFromEitherScreen() {
		game.run("join Finn");
		game.run("type secret");
		game.run("click Register");
		game.run("leave");
		game.run("join Finn");
		// Finn sees the Login screen and Gus, never registered, the Register screen; Leave
		// disconnects from both.
		assertTrue(game.run("click Leave").endsWith("Disconnected: You left THE ABYSS: OFFICIAL SERVER"));
		assertNull(NetworkManager.connection());
		game.run("join Gus");
		assertTrue(game.run("click Leave").endsWith("Disconnected: You left THE ABYSS: OFFICIAL SERVER"));
		assertNull(NetworkManager.connection());
	}
}
