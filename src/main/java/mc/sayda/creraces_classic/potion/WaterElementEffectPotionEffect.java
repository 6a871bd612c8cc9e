/*
 * Creates the single water element effect, a beneficial effect registered as
 * creraces:water_element_effect, with its colour given as an RGB int.
 */
package mc.sayda.creraces_classic.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class WaterElementEffectPotionEffect extends Effect {
	public static final Effect potion = new WaterElementEffectPotionEffect();

	private WaterElementEffectPotionEffect() {
		super(EffectType.BENEFICIAL, 0x3366FF);
		setRegistryName("creraces:water_element_effect");
	}
}
