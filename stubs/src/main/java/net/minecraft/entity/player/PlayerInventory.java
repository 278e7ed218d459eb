// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a player's items, in the main inventory's 36 slots of at most
// 64 items each (a stack of none is an empty slot).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
	private static final int SLOTS = 36, STACK = 64;
	public final PlayerEntity field_70458_d;
	public final List<ItemStack> stacks = new ArrayList<>();
	public int selected;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	// the stack fills the stacks of the same item, then empty slots; what does not fit stays in the stack given
	public boolean func_70441_a(ItemStack stack) {
		for (ItemStack held : stacks)
			if (held.func_77973_b() == stack.func_77973_b())
				move(stack, held);
		for (int slot = 0; slot < SLOTS && stack.func_190916_E() > 0; slot++) {
			if (slot == stacks.size())
				stacks.add(new ItemStack(stack.func_77973_b(), 0));
			else if (stacks.get(slot).func_190916_E() == 0)
				stacks.set(slot, new ItemStack(stack.func_77973_b(), 0));
			if (stacks.get(slot).func_77973_b() == stack.func_77973_b())
				move(stack, stacks.get(slot));
		}
		return stack.func_190916_E() == 0;
	}

	private static void move(ItemStack from, ItemStack to) {
		int moved = Math.min(from.func_190916_E(), STACK - to.func_190916_E());
		to.func_190918_g(-moved);
		from.func_190918_g(moved);
	}
}
