/*
 * Creates the single air element effect, a beneficial effect registered as
 * creraces:air_element_effect, with its colour given as an RGB int.
 */
package mc.sayda.creraces_classic.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class AirElementEffectPotionEffect extends Effect {
	public static final Effect potion = new AirElementEffectPotionEffect();

	private AirElementEffectPotionEffect() {
		super(EffectType.BENEFICIAL, 0xCCFFFF);
		setRegistryName("creraces:air_element_effect");
	}
}
