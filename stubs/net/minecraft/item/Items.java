// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

import net.minecraft.block.Blocks;

public class Items {
	/**
	 * Air is a plain item here, unlike Minecraft's dedicated air item class.
	 */
	public static final Item field_190931_a = Blocks.field_150350_a.func_199767_j();
	public static final Item field_196128_bn = new Item(new Item.Properties());
	public static final Item field_151007_F = new Item(new Item.Properties());
	public static final Item field_151069_bo = new Item(new Item.Properties().func_200917_a(16));
	public static final Item field_151016_H = new Item(new Item.Properties());
	public static final Item field_151145_ak = new Item(new Item.Properties());
}
