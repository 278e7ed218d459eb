package net.valronia.authme.procedures;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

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
		String password = new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:login");
				if (_tf != null) {
					return _tf.func_146179_b();
				}
				return "";
			}
		}.getText();
		StringBuilder encryptKey = new StringBuilder();
		try {
			for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)))
				encryptKey.append(String.format("%02x", b));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		if (encryptKey.toString().equals((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).EncryptKey)) {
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
