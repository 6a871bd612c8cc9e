/*
 * Opens the race picker through Host, renders it once and prints what the texture manager and the
 * font renderer recorded. It then clicks the Elemental button and prints the race value held by
 * the server player and by the client player, and whether a screen is still open, so that both
 * sides of the choice can be compared.
 */
package mc.sayda.creraces_classic;

import com.mojang.blaze3d.matrix.MatrixStack;

import mc.sayda.creraces_classic.gui.LegacySelectorGUIGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

import standin.Host;

/** Loads the mod in the stand-in host, opens the race picker, clicks "Elemental" and prints the outcome. */
public class RacePickerExample {
	public static void main(String[] args) throws Exception {
		Host.load(CreracesMod.class);
		Minecraft minecraft = Minecraft.func_71410_x();
		Screen screen = Host.openScreen(LegacySelectorGUIGui.containerType, new BlockPos(0, 64, 0));
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		minecraft.func_110434_K().drawn.forEach(texture -> System.out.println("texture " + texture));
		minecraft.field_71466_p.drawn.forEach(text -> System.out.println("text    " + text));
		for (Widget button : screen.field_230710_m_)
			if (button.func_230458_i_().getString().equals("Elemental"))
				screen.func_231044_a_(button.field_230690_l_ + 1, button.field_230691_m_ + 1, 0);
		System.out.println("Race on the server: " + race(Host.serverPlayer) + ", on the client: " + race(minecraft.field_71439_g));
		System.out.println("Screen still open: " + (minecraft.field_71462_r != null));
	}

	private static double race(PlayerEntity player) {
		// The player must carry this capability: an empty LazyOptional gives null here, and
		// reading IsRace then throws a NullPointerException.
		return player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).IsRace;
	}
}
