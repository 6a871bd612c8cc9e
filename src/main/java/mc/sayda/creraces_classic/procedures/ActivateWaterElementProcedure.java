/*
 * Reads the entity's player-variables capability and acts only when its IsRace field is 12 or 7.
 * In that case it builds a water element EffectInstance for a living entity and, in a
 * func_201670_d branch, calls into the Minecraft client with a WaterRuneItem stack. It then passes
 * the fire, earth and air element effects to func_195063_d. For any other race value it does
 * nothing.
 */
package mc.sayda.creraces_classic.procedures;

import java.util.Map;

import mc.sayda.creraces_classic.CreracesMod;
import mc.sayda.creraces_classic.CreracesModVariables;
import mc.sayda.creraces_classic.item.WaterRuneItem;
import mc.sayda.creraces_classic.potion.AirElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.EarthElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.FireElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.WaterElementEffectPotionEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.IWorld;

public class ActivateWaterElementProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, but a key that is present with a null value returns
		// without a log; either way the procedure stops before any cast.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure ActivateWaterElement!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure ActivateWaterElement!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// The capability is fetched again for each comparison. When the entity lacks it, orElse
		// supplies a fresh PlayerVariables, and that object's IsRace decides the branch.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12
						|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 7) {
			// The EffectInstance arguments are a duration of 1000000 ticks, amplifier 0, and false
			// for both the ambient and particle flags. A non-living entity skips every effect step
			// but can still reach the client call below.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(
						new EffectInstance(WaterElementEffectPotionEffect.potion, 1000000, 0, false, false));
			// The Minecraft client singleton is reached only inside this func_201670_d branch, and
			// it is given a new one-item WaterRuneItem stack.
			if (world.func_201670_d())
				Minecraft.func_71410_x().field_71460_t.func_190565_a(new ItemStack(WaterRuneItem.block));
			// Each of the three other element effects gets its own instanceof check before it is
			// passed to func_195063_d.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(FireElementEffectPotionEffect.potion);
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(EarthElementEffectPotionEffect.potion);
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(AirElementEffectPotionEffect.potion);
		}
	}
}
