/*
 * Registers a container type named "watch_player_gui_gui" and binds it to WatchPlayerGuiGuiWindow
 * on the client. Unlike the other screens, it registers no network message, so presses on this
 * screen are not carried back to the server by this class. The constructor builds the container
 * type and hands a registry handler to the mod bus. That handler gives the type its name when the
 * container registry event fires. The factory builds containers that hold the player, the player's
 * world and an optional position.
 */
package net.valronia.authme.gui;

import java.util.HashMap;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.valronia.authme.AuthmeModElements;

@AuthmeModElements.ModElement.Tag
public class WatchPlayerGuiGui extends AuthmeModElements.ModElement {
	/**
	 * Static raw map; nothing in this class reads or passes it on.
	 */
	public static HashMap guistate = new HashMap();
	/**
	 * Null until the constructor runs; the registry handler, clientLoad and each container depend
	 * on it being set first.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public WatchPlayerGuiGui(AuthmeModElements instance) {
		super(instance, 9);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// Runs only during the mod bus container registry event, not at construction.
			event.getRegistry().register(containerType.setRegistryName("watch_player_gui_gui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client-only: lets the client open WatchPlayerGuiGuiWindow for containers of this type.
		ScreenManager.func_216911_a(containerType, WatchPlayerGuiGuiWindow::new);
	}

	public static class GuiContainerModFactory implements IContainerFactory<GuiContainerMod> {
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	public static class GuiContainerMod extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Coordinates stay 0 when no extra data is supplied.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}
}
