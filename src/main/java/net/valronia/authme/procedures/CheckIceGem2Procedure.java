/*
 * Returns true only when the entity's CasinoSlot2 player variable equals 3, and false otherwise or
 * when no entity is supplied.
 */
package net.valronia.authme.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

public class CheckIceGem2Procedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A key mapped to null returns false silently, and only a wholly absent key logs the
			// warning.
			if (!dependencies.containsKey("entity"))
				AuthmeMod.LOGGER.warn("Failed to load dependency entity for procedure CheckIceGem2!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// An entity without the capability is checked against a new PlayerVariables instead of
		// throwing.
		if (((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new AuthmeModVariables.PlayerVariables())).CasinoSlot2) == 3) {
			return true;
		}
		return false;
	}
}
