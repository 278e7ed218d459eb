/*
 * Opens the ShopGui container for a server-side player through Forge's NetworkHooks.openGui, at a
 * block position built from the x, y and z dependencies. Each of x, y, z and entity must be
 * present and non-null, or the call returns. The provider's createMenu builds a
 * ShopGui.GuiContainerMod from a buffer holding the same position that is passed to openGui.
 */
package net.valronia.authme.procedures;

import io.netty.buffer.Unpooled;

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
import net.minecraftforge.fml.network.NetworkHooks;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.gui.ShopGui;

public class OpenShopGuiProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				AuthmeMod.LOGGER.warn("Failed to load dependency x for procedure OpenShopGui!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				AuthmeMod.LOGGER.warn("Failed to load dependency y for procedure OpenShopGui!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				AuthmeMod.LOGGER.warn("Failed to load dependency z for procedure OpenShopGui!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure OpenShopGui!");
			return;
		}
		// A coordinate may arrive as an Integer or a Double; any other boxed type fails the cast
		// with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof ServerPlayerEntity) {
			// The int cast truncates toward zero, so 10.7 gives 10 and -3.5 gives -3, rather than
			// the block that contains the point.
			BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					return new StringTextComponent("ShopGui");
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					// Each createMenu call writes the position into a fresh unpooled buffer, so
					// the container reads it from the buffer's start.
					return new ShopGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bp));
				}
			}, _bp);
		}
	}
}
