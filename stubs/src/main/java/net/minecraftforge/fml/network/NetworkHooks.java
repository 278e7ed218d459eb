// Stand-in of Forge 36 for AuthMeX, not Forge: opens a screen from the server. The server makes its container; the
// client gets the container type, title and extra data, makes its own container and the screen that
// ScreenManager registered for that type, and shows it.
package net.minecraftforge.fml.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks {
	private static int windowId;

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
		int id = windowId = windowId % 100 + 1;
		Container container = containerSupplier.createMenu(id, player.field_71071_by, player);
		player.field_71070_bA = container;
		ByteBuf extraData = Unpooled.buffer();
		new PacketBuffer(extraData).func_179255_a(pos);
		ITextComponent title = containerSupplier.func_145748_c_();
		NetworkManager.sendToClient(player, () -> open(container.func_216957_a(), id, title, new PacketBuffer(extraData)));
	}

	private static <T extends Container> void open(ContainerType<T> type, int id, ITextComponent title, PacketBuffer extraData) {
		Minecraft mc = Minecraft.func_71410_x();
		PlayerInventory inventory = mc.field_71439_g.field_71071_by;
		ScreenManager.getScreenFactory(type, mc, id, title).ifPresent(factory -> {
			T container = type.create(id, inventory, extraData);
			mc.field_71439_g.field_71070_bA = container;
			mc.func_147108_a(factory.create(container, inventory, title));
		});
	}
}
