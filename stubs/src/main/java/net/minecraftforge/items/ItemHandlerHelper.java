// Stand-in of Forge 36 for AuthMeX, not Forge: giving a player an item; what the inventory cannot hold is dropped at the
// player's feet.
package net.minecraftforge.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(PlayerEntity player, ItemStack stack) {
		// Unlike Forge, this plays no pickup sound.
		if (!player.field_71071_by.func_70441_a(stack) && !player.field_70170_p.func_201670_d())
			player.field_70170_p.dropped.add(stack);
	}
}
