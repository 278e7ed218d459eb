// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: makes the server's container of a screen, with its title.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public interface INamedContainerProvider {
	ITextComponent func_145748_c_();

	Container createMenu(int id, PlayerInventory inventory, PlayerEntity player);
}
