// Stand-in for Minecraft 1.16.5.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
	/** The offset that drawing through this stack is moved by. */
	public double offsetX, offsetY;

	/**
	 * Only x and y are kept and z is ignored, unlike Minecraft, whose translate moves the matrix
	 * on all three axes.
	 */
	public void func_227861_a_(double x, double y, double z) {
		offsetX += x;
		offsetY += y;
	}
}
