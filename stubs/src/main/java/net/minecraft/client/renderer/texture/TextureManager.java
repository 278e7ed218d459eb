// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: binds a texture. It draws nothing, but looks the texture up
// on the class path and reports a missing one once, as the game logs it.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Set<ResourceLocation> missing = new HashSet<>();

	public void func_110577_a(ResourceLocation resource) {
		String[] id = resource.toString().split(":", 2);
		if (TextureManager.class.getClassLoader().getResource("assets/" + id[0] + "/" + id[1]) == null && missing.add(resource))
			LOGGER.warn("Failed to load texture: {}", resource);
	}
}
