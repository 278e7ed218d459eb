/*
 * Checks a typed password against the stored EncryptKey and, on a match, issues a fresh random
 * SessionKey. It reads the "text:login" field from guistate and re-derives the key in whichever
 * format is stored: PBKDF2 for "salt:hash", plain SHA-256 otherwise. It then compares the strings.
 * On a match it writes and syncs SessionKey, calls func_71053_j and welcomes the player; on a
 * mismatch it only reports a wrong password and changes nothing.
 */
package net.valronia.authme.procedures;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

public class LoginAccountProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure LoginAccount!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure LoginAccount!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				AuthmeMod.LOGGER.warn("Failed to load dependency guistate for procedure LoginAccount!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		if (world.func_201670_d() || !(entity instanceof PlayerEntity))
			return;
		// A missing "text:login" widget gives an empty password, which is still hashed and
		// compared.
		String password = new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:login");
				if (_tf != null) {
					return _tf.func_146179_b();
				}
				return "";
			}
		}.getText();
		String storedKey = (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).EncryptKey;
		StringBuilder encryptKey = new StringBuilder();
		try {
			// a key salt:hash is hashed again with its salt; a key without one is the plain SHA-256 of accounts registered before
			if (storedKey.contains(":")) {
				// The salt and its colon are copied verbatim, so equality depends only on the hex
				// hash. Base64 never emits ':', so the first colon is the separator. Example: a
				// 16-byte salt encodes to 24 characters, making the stored key 24 + 1 + 64 = 89
				// characters.
				encryptKey.append(storedKey, 0, storedKey.indexOf(':') + 1);
				byte[] salt = Base64.getDecoder().decode(storedKey.substring(0, storedKey.indexOf(':')));
				// The iteration count of 600000 and the 256-bit length must equal those in
				// RegisterAccountProcedure, or no password can match. The 32 output bytes become
				// 64 lowercase hex digits.
				for (byte b : SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 600000, 256))
						.getEncoded())
					encryptKey.append(String.format("%02x", b));
			} else
				for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)))
					encryptKey.append(String.format("%02x", b));
		} catch (GeneralSecurityException e) {
			// An unavailable algorithm or a rejected key spec becomes an unchecked exception
			// rather than a failed login.
			throw new IllegalStateException(e);
		}
		// Plain string equality works because both sides are built with lowercase %02x hex.
		if (encryptKey.toString().equals(storedKey)) {
			String sessionKey = UUID.randomUUID().toString();
			entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SessionKey = sessionKey;
				capability.syncPlayerVariables(entity);
			});
			((PlayerEntity) entity).func_71053_j();
			((PlayerEntity) entity).func_146105_b(
					new StringTextComponent("[AuthMeX] Welcome back \u00A7b" + entity.func_145748_c_().getString() + "\u00A7f, you are logged in!"), (false));
		} else {
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("[AuthMeX] Wrong password, try again"), (false));
		}
	}
}
