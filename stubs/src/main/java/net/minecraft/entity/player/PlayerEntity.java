// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a player, on the server or on the client.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends Entity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public Container field_71070_bA;

	protected PlayerEntity(World world, String name) {
		super(world, name);
	}

	/**
	 * The off hand always gives an empty stack here, while Minecraft returns the item in the
	 * off-hand slot.
	 */
	public ItemStack func_184586_b(Hand hand) {
		PlayerInventory inventory = field_71071_by;
		return hand == Hand.MAIN_HAND && inventory.selected < inventory.stacks.size() ? inventory.stacks.get(inventory.selected)
				: new ItemStack(null, 0);
	}

	public abstract void func_146105_b(ITextComponent message, boolean actionBar);

	public abstract void func_71053_j();
}
