// Stand-in of Forge 36 for AuthMeX, not Forge: a registry kept in a map by registry name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new HashMap<>();

	@Override
	public void register(V value) {
		ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
		if (name == null || entries.putIfAbsent(name, value) != null)
			throw new IllegalArgumentException("Cannot register " + value + " under the name " + name);
	}

	@Override
	public V getValue(ResourceLocation key) {
		return entries.get(key);
	}
}
