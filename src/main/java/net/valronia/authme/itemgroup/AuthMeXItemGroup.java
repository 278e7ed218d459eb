/*
 * Registers one creative item group when the element is initialised, and publishes it through a
 * static field for other code to read.
 */
package net.valronia.authme.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.valronia.authme.AuthmeModElements;
import net.valronia.authme.item.Mcc10Item;

@AuthmeModElements.ModElement.Tag
public class AuthMeXItemGroup extends AuthmeModElements.ModElement {
	/**
	 * Stays null until initElements runs, so any code that reads it earlier gets null.
	 */
	public static ItemGroup tab;

	public AuthMeXItemGroup(AuthmeModElements instance) {
		super(instance, 102);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabauth_me_x") {

			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(Mcc10Item.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
