/*
 * On each player login, stores the player's display name in the player-variables capability. It
 * then opens the login screen when IsRegistered holds the string true, and the registration screen
 * otherwise. The nested GlobalTrigger packs the player's position, world, entity and event into a
 * dependencies map for executeProcedure, which needs x, y, z and entity. Only a ServerPlayerEntity
 * gets a screen, at its truncated block position.
 */
package net.valronia.authme.procedures;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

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
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkHooks;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;
import net.valronia.authme.gui.LoginGui;
import net.valronia.authme.gui.RegisterGui;

public class ShowAuthGuiProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			Entity entity = event.getPlayer();
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", entity.func_226277_ct_());
			dependencies.put("y", entity.func_226278_cu_());
			dependencies.put("z", entity.func_226281_cx_());
			dependencies.put("world", entity.field_70170_p);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				AuthmeMod.LOGGER.warn("Failed to load dependency x for procedure ShowAuthGui!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				AuthmeMod.LOGGER.warn("Failed to load dependency y for procedure ShowAuthGui!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				AuthmeMod.LOGGER.warn("Failed to load dependency z for procedure ShowAuthGui!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure ShowAuthGui!");
			return;
		}
		// Each coordinate must be an Integer or a Double, else the cast throws a
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// The name is stored even for entities that are not a ServerPlayerEntity, which get no
		// screen below.
		String playerName = entity.func_145748_c_().getString();
		entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PlayerName = playerName;
			capability.syncPlayerVariables(entity);
		});
		// Only the exact string true counts as registered. A missing capability reads IsRegistered
		// from a new PlayerVariables. A null value or any other text leads to the registration
		// screen.
		boolean registered = "true".equals(entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables()).IsRegistered);
		if (entity instanceof ServerPlayerEntity) {
			BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					// The title and the container class both follow the one registered flag
					// captured above, so the title always names the screen that createMenu builds.
					return new StringTextComponent(registered ? "LoginGui" : "RegisterGui");
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					// A fresh buffer per call holds only the block position, for the chosen
					// container to read.
					PacketBuffer extraData = new PacketBuffer(Unpooled.buffer()).func_179255_a(_bp);
					return registered ? new LoginGui.GuiContainerMod(id, inventory, extraData) : new RegisterGui.GuiContainerMod(id, inventory, extraData);
				}
			}, _bp);
		}
	}
}
