/*
 * Registers an item named mcc_25 in the AuthMeX tab. Right-clicking it hands the player to
 * Add25MccProcedure and takes one item off the stack. initElements queues a supplier that builds
 * the item and stores it in the static block field.
 */
package net.valronia.authme.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.valronia.authme.AuthmeModElements;
import net.valronia.authme.itemgroup.AuthMeXItemGroup;
import net.valronia.authme.procedures.Add25MccProcedure;

@AuthmeModElements.ModElement.Tag
public class Mcc25Item extends AuthmeModElements.ModElement {
	/**
	 * Null until the supplier queued by initElements is called.
	 */
	public static Item block = null;

	public Mcc25Item(AuthmeModElements instance) {
		super(instance, 12);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> block = new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(AuthMeXItemGroup.tab));
			setRegistryName("mcc_25");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			ItemStack itemstack = ar.func_188398_b();
			// The procedure runs, and the stack loses one item, only when func_201670_d is false.
			// Otherwise the result from the base Item is returned with the stack unchanged.
			if (!world.func_201670_d()) {
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				Add25MccProcedure.executeProcedure($_dependencies);
				itemstack.func_190918_g(1);
			}
			return ar;
		}
	}
}
