/*
 * Creates the single earth element effect, a beneficial effect registered as
 * creraces:earth_element_effect, with its colour given as an RGB int.
 */
package mc.sayda.creraces_classic.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class EarthElementEffectPotionEffect extends Effect {
	public static final Effect potion = new EarthElementEffectPotionEffect();

	private EarthElementEffectPotionEffect() {
		super(EffectType.BENEFICIAL, 0x663300);
		setRegistryName("creraces:earth_element_effect");
	}
}
