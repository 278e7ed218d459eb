/*
 * For a ServerPlayerEntity, passes a fixed leave message to func_194028_b on its field_71135_a
 * handler; any other entity is ignored. A missing entity key is logged, while a null one returns
 * quietly.
 */
package net.valronia.authme.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.valronia.authme.AuthmeMod;

public class LeaveServerProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure LeaveServer!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof ServerPlayerEntity)
			((ServerPlayerEntity) entity).field_71135_a.func_194028_b(new StringTextComponent("You left THE ABYSS: OFFICIAL SERVER"));
	}
}
