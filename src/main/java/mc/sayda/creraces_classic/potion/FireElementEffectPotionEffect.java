/*
 * Creates the single fire element effect, a beneficial effect registered as
 * creraces:fire_element_effect, with its colour given as an RGB int.
 */
package mc.sayda.creraces_classic.potion;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class FireElementEffectPotionEffect extends Effect {
	public static final Effect potion = new FireElementEffectPotionEffect();

	private FireElementEffectPotionEffect() {
		super(EffectType.BENEFICIAL, 0xFF3300);
		setRegistryName("creraces:fire_element_effect");
	}
}
