// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: where a command runs, with whose rights, and where its
// feedback goes (to the source's player, unless feedback is off).
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
	private final Vector3d pos;
	private final ServerWorld world;
	private final int permissionLevel;
	private final Entity entity;
	private final boolean feedbackDisabled;

	/**
	 * Ignores the source, rotation, name, display name and server, which Minecraft's CommandSource
	 * keeps.
	 */
	public CommandSource(ICommandSource source, Vector3d pos, Vector2f rotation, ServerWorld world, int permissionLevel, String name,
			ITextComponent displayName, MinecraftServer server, Entity entity) {
		this(pos, world, permissionLevel, entity, false);
	}

	private CommandSource(Vector3d pos, ServerWorld world, int permissionLevel, Entity entity, boolean feedbackDisabled) {
		this.pos = pos;
		this.world = world;
		this.permissionLevel = permissionLevel;
		this.entity = entity;
		this.feedbackDisabled = feedbackDisabled;
	}

	public CommandSource func_197031_a() {
		return new CommandSource(pos, world, permissionLevel, entity, true);
	}

	public ServerWorld func_197023_e() {
		return world;
	}

	public Vector3d func_197036_d() {
		return pos;
	}

	public Entity func_197022_f() {
		return entity;
	}

	public boolean func_197034_c(int level) {
		return permissionLevel >= level;
	}

	/**
	 * Only a player entity receives feedback here, whereas Minecraft sends it to the
	 * ICommandSource, such as the server console.
	 */
	void sendFeedback(String message) {
		if (!feedbackDisabled && entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_146105_b(new StringTextComponent(message), false);
	}
}
