/*
 * Builds the mod's element list by scanning the mod file for classes marked with ModElement.Tag,
 * constructing each one, sorting the list by sortid and letting each element initialize. Elements
 * that register packets during their constructors get consecutive message IDs on AuthmeMod's
 * channel from here. The class also holds the item suppliers that AuthmeMod registers later.
 */
package net.valronia.authme;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class AuthmeModElements {
	public final List<Supplier<Item>> items = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	public AuthmeModElements() {
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("authme").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = modFileInfo.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses of ModElement are built, so a tagged class extending
					// a subclass is skipped; each one needs a public constructor that takes
					// AuthmeModElements.
					if (clazz.getSuperclass() == AuthmeModElements.ModElement.class)
						elements.add((AuthmeModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any failure ends the scan at that point, but the elements already built are still
			// sorted and initialized below.
			e.printStackTrace();
		}
		// Sorting comes after every constructor has run, so message IDs follow scan order while
		// initElements, init and clientLoad follow sortid.
		Collections.sort(elements);
		elements.forEach(AuthmeModElements.ModElement::initElements);
		MinecraftForge.EVENT_BUS.register(new AuthmeModVariables(this));
	}

	/**
	 * Next discriminator: it starts at 0 and rises by one for each message type registered.
	 */
	private int messageID = 0;

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The discriminator is used before it is incremented, so the first caller gets 0, the
		// second 1, and so on.
		AuthmeMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		/**
		 * The owning list, which lets subclasses register network messages or items during
		 * construction.
		 */
		protected final AuthmeModElements elements;
		/**
		 * Sort key only; equal values leave no defined order between those elements.
		 */
		protected final int sortid;

		public ModElement(AuthmeModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending sortid. For example, LoginGui's 1 minus AccountGuiGui's 3 gives -2, so
			// LoginGui comes first.
			return this.sortid - other.sortid;
		}
	}
}
