/*
 * Registers a password for the player and opens the ability screen. It reads "text:register" from
 * guistate and refuses an empty entry. It then derives a PBKDF2-SHA256 hash with a new 16-byte
 * random salt and stores "salt:hash" as EncryptKey, together with IsRegistered "true" and a new
 * random SessionKey, and syncs. Next it calls func_71053_j and, for a ServerPlayerEntity, opens
 * the AbilityGuiGui container at the truncated x, y, z. LoginAccountProcedure parses the same key
 * format, so both must agree on separator, iterations and length.
 */
package net.valronia.authme.procedures;

import io.netty.buffer.Unpooled;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import net.minecraft.client.gui.widget.TextFieldWidget;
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
import net.valronia.authme.gui.AbilityGuiGui;

public class RegisterAccountProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key holding null returns silently; only an absent key is logged. The same
		// applies to x, y, z, entity and guistate.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				AuthmeMod.LOGGER.warn("Failed to load dependency world for procedure RegisterAccount!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				AuthmeMod.LOGGER.warn("Failed to load dependency x for procedure RegisterAccount!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				AuthmeMod.LOGGER.warn("Failed to load dependency y for procedure RegisterAccount!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				AuthmeMod.LOGGER.warn("Failed to load dependency z for procedure RegisterAccount!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure RegisterAccount!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				AuthmeMod.LOGGER.warn("Failed to load dependency guistate for procedure RegisterAccount!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Integers are widened; any other type must be a Double or the cast throws.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		if (world.func_201670_d())
			return;
		// A missing "text:register" widget yields an empty string, which the check below rejects,
		// so no key is stored without a field.
		String password = new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:register");
				if (_tf != null) {
					return _tf.func_146179_b();
				}
				return "";
			}
		}.getText();
		if (password.isEmpty()) {
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("[AuthMeX] Please enter a password to register"), (false));
			return;
		}
		// the key is salt:hash, a PBKDF2 hash of the password with a salt of its own
		byte[] salt = new byte[16];
		// A new salt is drawn for every registration, so the same password gives a different key
		// each time.
		new SecureRandom().nextBytes(salt);
		// 16 bytes encode to 24 Base64 characters, and Base64 never contains ':'.
		// LoginAccountProcedure relies on that to split the key at its first colon.
		StringBuilder encryptKey = new StringBuilder(Base64.getEncoder().encodeToString(salt) + ":");
		try {
			// 600000 iterations and a 256-bit length produce 32 bytes, which become 64 hex digits.
			// The full key is therefore 24 + 1 + 64 = 89 characters.
			for (byte b : SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 600000, 256))
					.getEncoded())
				encryptKey.append(String.format("%02x", b));
		} catch (GeneralSecurityException e) {
			// Rethrown unchecked before anything is written, so a failure here leaves the
			// capability unchanged.
			throw new IllegalStateException(e);
		}
		String sessionKey = UUID.randomUUID().toString();
		// Without a capability nothing is stored, yet func_71053_j and the screen below still run.
		entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.EncryptKey = encryptKey.toString();
			capability.IsRegistered = "true";
			capability.SessionKey = sessionKey;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
		if (entity instanceof ServerPlayerEntity) {
			// Coordinates are truncated toward zero, so 10.6 becomes 10 and -0.9 becomes 0.
			BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					return new StringTextComponent("AbilityGuiGui");
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					return new AbilityGuiGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bp));
				}
			}, _bp);
		}
	}
}
