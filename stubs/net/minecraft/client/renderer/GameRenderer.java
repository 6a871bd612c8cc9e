// Stand-in for Minecraft 1.16.5.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class GameRenderer {
	/** The item whose activation was shown last. */
	public ItemStack itemActivationItem = ItemStack.field_190927_a;

	public void func_190565_a(ItemStack stack) {
		itemActivationItem = stack;
	}
}
