// Stand-in of Minecraft 1.16.5 and Forge 36 for AuthMeX, not the game: a kind of container, which the client makes
// from the extra data the server sends with it.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
	private final IFactory<T> factory;

	public ContainerType(IFactory<T> factory) {
		this.factory = factory;
	}

	/**
	 * Needs an IContainerFactory here, unlike Forge.
	 */
	public T create(int windowId, PlayerInventory playerInv, PacketBuffer extraData) {
		return ((IContainerFactory<T>) factory).create(windowId, playerInv, extraData);
	}

	public interface IFactory<T extends Container> {
	}
}
