// Stand-in for Minecraft 1.16.5.
// Text is recorded in drawn with its place, not rendered.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
	public final List<String> drawn = new ArrayList<>();

	public int func_238421_b_(MatrixStack ms, String text, float x, float y, int color) {
		// Every character counts as 6 pixels wide here, whereas Minecraft's font measures each
		// glyph.
		drawn.add(text + " @ " + Math.round(x + ms.offsetX) + "," + Math.round(y + ms.offsetY));
		return Math.round(x) + 6 * text.length();
	}
}
