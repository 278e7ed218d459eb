// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a player's items, as a list of stacks without slots.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
	public final PlayerEntity field_70458_d;
	public final List<ItemStack> stacks = new ArrayList<>();
	public int selected;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	// the stack joins the stack of the same item, or comes as a new one; the stack given is used up
	public boolean func_70441_a(ItemStack stack) {
		ItemStack added = stacks.stream().filter(held -> held.func_77973_b() == stack.func_77973_b()).findFirst().orElse(null);
		if (added == null)
			stacks.add(added = new ItemStack(stack.func_77973_b(), 0));
		added.func_190918_g(-stack.func_190916_E());
		stack.func_190918_g(stack.func_190916_E());
		return true;
	}
}
