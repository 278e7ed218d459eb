/*
 * Defines the ability_gui_gui container and the packet its buttons send. On construction the
 * element registers ButtonPressedMessage on the shared channel, builds the static container type
 * and hooks a handler that registers that type when the container registry event fires. On the
 * client, clientLoad links the type to AbilityGuiGuiWindow. A button press carries its ID and
 * three coordinates, and on the receiving side handleButtonAction runs one of four Choose
 * procedures for the sender.
 */
package net.valronia.authme.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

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
import net.minecraftforge.fml.network.NetworkEvent;
import net.valronia.authme.AuthmeModElements;
import net.valronia.authme.procedures.ChooseAbyssProcedure;
import net.valronia.authme.procedures.ChooseEnderProcedure;
import net.valronia.authme.procedures.ChooseHoglinProcedure;
import net.valronia.authme.procedures.ChoosePhantomProcedure;

@AuthmeModElements.ModElement.Tag
public class AbilityGuiGui extends AuthmeModElements.ModElement {
	/**
	 * One static map, shared by every player, that is passed to each procedure under guistate.
	 */
	public static HashMap guistate = new HashMap();
	/**
	 * Static so that GuiContainerMod's constructor can reach it; it stays null until this element
	 * is constructed.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public AbilityGuiGui(AuthmeModElements instance) {
		super(instance, 7);
		// Takes the next message ID from the element list, so its number depends on the order in
		// which elements are built.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		// Created before the registry handler is hooked, so the type already exists when
		// registerContainer runs.
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// setRegistryName returns the type itself, so naming and registering happen in one
			// call.
			event.getRegistry().register(containerType.setRegistryName("ability_gui_gui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client-only: hands the container type and the window constructor to
		// ScreenManager.func_216911_a.
		ScreenManager.func_216911_a(containerType, AbilityGuiGuiWindow::new);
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
			// Reads the static containerType, so this element must already have been constructed.
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Without extra data, x, y and z keep their default value of 0.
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

	/**
	 * Carries a button index and three ints; the read order must match the write order in buffer.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

		public ButtonPressedMessage(PacketBuffer buffer) {
			// Reads buttonID, x, y and z as four 4-byte ints, 16 bytes in all, in the same order
			// that buffer writes them.
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Queued onto the main game thread instead of run on the network thread, so the
			// procedures run later.
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				int buttonID = message.buttonID;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				handleButtonAction(entity, buttonID, x, y, z);
			});
			// Marks the packet handled right away, before the queued work has run.
			context.setPacketHandled(true);
		}
	}

	/**
	 * Rebuilds the world from the sender's field_70170_p rather than from anything sent in the
	 * packet.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("entity", entity);
		$_dependencies.put("x", x);
		$_dependencies.put("y", y);
		$_dependencies.put("z", z);
		$_dependencies.put("world", world);
		$_dependencies.put("guistate", guistate);
		// IDs 0 to 3 each select one procedure, for example 2 runs ChoosePhantomProcedure; any
		// other ID builds the map and calls nothing.
		if (buttonID == 0)
			ChooseEnderProcedure.executeProcedure($_dependencies);
		if (buttonID == 1)
			ChooseHoglinProcedure.executeProcedure($_dependencies);
		if (buttonID == 2)
			ChoosePhantomProcedure.executeProcedure($_dependencies);
		if (buttonID == 3)
			ChooseAbyssProcedure.executeProcedure($_dependencies);
	}
}
