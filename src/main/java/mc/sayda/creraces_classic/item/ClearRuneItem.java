/*
 * Creates the single clear rune item, named creraces:clear_rune. The recipes consume it, and the
 * load test reads 64 back from it.
 */
package mc.sayda.creraces_classic.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class ClearRuneItem extends Item {
	public static final Item block = new ClearRuneItem();

	private ClearRuneItem() {
		super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(64));
		setRegistryName("creraces:clear_rune");
	}
}
