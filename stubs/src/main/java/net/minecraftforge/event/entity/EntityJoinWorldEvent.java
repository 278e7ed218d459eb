// Stand-in of Forge 36 for AuthMeX, not Forge: an entity joins a world, on the server or on the client.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Not cancelable here, unlike Forge.
 */
public class EntityJoinWorldEvent extends EntityEvent {
	private final World world;

	public EntityJoinWorldEvent(Entity entity, World world) {
		super(entity);
		this.world = world;
	}

	public World getWorld() {
		return world;
	}
}
