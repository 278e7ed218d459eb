// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a creative tab, shown by its icon.
package net.minecraft.item;

public abstract class ItemGroup {
	public ItemGroup(String label) {
	}

	public abstract ItemStack func_78016_d();

	public boolean hasSearchBar() {
		return false;
	}
}
