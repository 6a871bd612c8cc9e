// Stand-in for Minecraft 1.16.5.
// Binding loads the PNG from the classpath, so a missing texture fails; blits are recorded in drawn.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public final List<String> drawn = new ArrayList<>();
	public ResourceLocation bound;

	/**
	 * Minecraft logs a warning and falls back to its missing-texture image instead of throwing.
	 */
	public void func_110577_a(ResourceLocation location) {
		try (InputStream in = TextureManager.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a())) {
			if (in == null || ImageIO.read(in) == null)
				throw new IllegalStateException("Missing texture " + location);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable texture " + location, e);
		}
		bound = location;
	}
}
