/*
 * Sets UndeadSummon to 1 in an entity's player-variables capability and syncs that change, then
 * calls func_71053_j if the entity is a player.
 */
package mc.sayda.creraces_classic.procedures;

import java.util.Map;

import mc.sayda.creraces_classic.CreracesMod;
import mc.sayda.creraces_classic.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class GhoulSelectProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent "entity" key logs a warning, while a key mapped to null returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure GhoulSelect!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Entities without this capability are left unchanged, yet the player check below still
		// runs.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.UndeadSummon = 1;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
	}
}
