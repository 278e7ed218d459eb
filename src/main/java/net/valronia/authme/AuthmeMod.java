/*
 * Mod entry point. Creating AuthmeModElements finds and builds the tagged elements. The
 * constructor then hooks this object onto the mod event bus, so that common setup, client setup
 * and item registration are each passed on to those elements. PACKET_HANDLER is the single network
 * channel that the elements register their messages on.
 */
package net.valronia.authme;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("authme")
public class AuthmeMod {
	public static final Logger LOGGER = LogManager.getLogger(AuthmeMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A peer is accepted on either side only when its version string equals PROTOCOL_VERSION, so
	 * peers holding a different value are refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("authme", "authme"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Built in the constructor; every later lifecycle call goes through this one instance.
	 */
	public AuthmeModElements elements;

	public AuthmeMod() {
		elements = new AuthmeModElements();
		// Registering the instance is what lets the annotated registerItems receive the item
		// registry event. init and clientLoad have no annotation, so they are added as listeners
		// on their own.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::init);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientLoad);
	}

	private void init(FMLCommonSetupEvent event) {
		// Runs in sortid order, because AuthmeModElements sorts its list before this point.
		elements.getElements().forEach(element -> element.init(event));
	}

	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// The suppliers are called only here, so each item is created inside the registry event;
		// an empty list registers nothing.
		event.getRegistry().registerAll(elements.getItems().stream().map(Supplier::get).toArray(Item[]::new));
	}
}
