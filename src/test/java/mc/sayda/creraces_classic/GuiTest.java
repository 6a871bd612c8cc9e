/*
 * Opens each of the three screens through Host at block (3, 64, -5), renders it, and reads back
 * what the texture manager and font recorded as drawn. Each entry is a string with absolute
 * coordinates. open stores the screen's corner in left and top, and at turns an offset from that
 * corner into the string the font records. Clicks land one pixel inside a button's corner, so both
 * correct bounds and the correct button ID are needed for the expected race or closed screen.
 */
package mc.sayda.creraces_classic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import mc.sayda.creraces_classic.gui.LegacySelectorGUIGui;
import mc.sayda.creraces_classic.gui.ManaInfoGUIGui;
import mc.sayda.creraces_classic.gui.MermaidInfoGUIGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Each screen opened as the host opens it, drawn, and pressed at its buttons' places. */
class GuiTest {
	/**
	 * The texture manager's record for the stone tablet at a size of 151 by 200, and the drawn
	 * position follows the at sign.
	 */
	private static final String TABLET = "creraces:textures/stone_tablet.png 151x200 @ ";
	private final Minecraft minecraft = Minecraft.func_71410_x();
	private int left, top;

	@BeforeEach
	void load() throws Exception {
		Host.load(CreracesMod.class);
	}

	/**
	 * Every call opens a new screen and overwrites left and top, so at() and click positions
	 * always refer to the latest screen.
	 */
	private ContainerScreen<?> open(ContainerType<?> type) {
		ContainerScreen<?> screen = (ContainerScreen<?>) Host.openScreen(type, new BlockPos(3, 64, -5));
		left = screen.field_147003_i;
		top = screen.field_147009_r;
		return screen;
	}

	private List<String> render(ContainerScreen<?> screen) {
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		// Returns the list in which the font records every text drawn.
		return minecraft.field_71466_p.drawn;
	}

	/**
	 * For example, with left 100 and top 50, at("< Back", -119, 178) gives "< Back @ -19,228".
	 */
	private String at(String what, int x, int y) {
		return what + " @ " + (left + x) + "," + (top + y);
	}

	private static double race(PlayerEntity player) {
		// orElse(null) makes a missing capability fail here with NullPointerException.
		return player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).IsRace;
	}

	/** "< Back" at its place closes the screen and the server's container; so does Escape. */
	private void closesOnBackAndEscape(ContainerType<?> type) {
		// Clicks one pixel inside the back button's corner at offset (-119, 178). Button 0 must
		// close both the client screen and the server's container.
		open(type).func_231044_a_(left - 119 + 1, top + 178 + 1, 0);
		assertNull(minecraft.field_71462_r);
		assertNull(Host.serverPlayer.field_71070_bA);
		// Closing must also leave key repeat switched off.
		assertFalse(minecraft.field_195559_v.repeatEvents);
		// Key code 256 is Escape in GLFW; the screen must report the key handled and close.
		assertTrue(open(type).func_231046_a_(256, 0, 0));
		assertNull(minecraft.field_71462_r);
	}

	@Test
	void racePickerDrawsItsButtonsAndEachRaceButtonSetsThatRaceOnServerAndClient() {
		List<String> drawn = render(open(LegacySelectorGUIGui.containerType));
		assertEquals(Arrays.asList(TABLET + (left + 6) + "," + (top - 20)), minecraft.func_110434_K().drawn);
		assertTrue(drawn.contains(at("Select a Race", 49, -11)), drawn.toString());
		String[] races = {"Undead", "Dwarf", "Dragonborn", "Valkyrie", "Fairy", "Mermaid", "Elemental", "Android", "Dryad", "-"};
		// Twelve texts: the title, ten race buttons and the back button.
		assertEquals(12, drawn.size());
		assertTrue(drawn.contains(at("< Back", -119, 178)));
		for (int race = 1; race <= 10; race++) {
			// Buttons sit in two columns of five rows: odd races at x 15, even ones at x 87, with
			// rows 27 apart starting at y 7. For race 5 that is x 15, y 7 + 27 * 2 = 61; for race
			// 10 it is x 87, y 7 + 27 * 4 = 115.
			int x = race % 2 == 1 ? 15 : 87, y = 7 + 27 * ((race - 1) / 2);
			assertTrue(drawn.contains(at(races[race - 1], x, y)), races[race - 1]);
			// A race button closes the screen, so each race needs a freshly opened one. The value
			// must reach both the server player and the client player.
			open(LegacySelectorGUIGui.containerType).func_231044_a_(left + x + 1, top + y + 1, 0);
			assertEquals(race, race(Host.serverPlayer), races[race - 1]);
			assertEquals(race, race(minecraft.field_71439_g), races[race - 1]);
			assertNull(minecraft.field_71462_r);
		}
		closesOnBackAndEscape(LegacySelectorGUIGui.containerType);
		// Back and Escape must leave the last chosen race, 10, unchanged.
		assertEquals(10, race(Host.serverPlayer));
	}

	@Test
	void manaGuideDrawsItsTabletAndTextAndCloses() {
		List<String> drawn = render(open(ManaInfoGUIGui.containerType));
		// The mana guide draws the stone tablet, then a second texture at the same corner,
		// recorded with size 0x0.
		assertEquals(Arrays.asList(TABLET + (left - 119) + "," + (top - 29),
				"creraces:textures/dyrad_tablet.png 0x0 @ " + (left - 119) + "," + (top - 29)), minecraft.func_110434_K().drawn);
		assertEquals(19, drawn.size());
		assertTrue(drawn.containsAll(Arrays.asList(at("Mana Guide", -74, -20), at("What is Mana?", -110, -2),
				at(" regenerating at 20 Mana/s.", -110, 151))), drawn.toString());
		closesOnBackAndEscape(ManaInfoGUIGui.containerType);
	}

	@Test
	void mermaidGuideDrawsThreeTabletsAndTextAndCloses() {
		List<String> drawn = render(open(MermaidInfoGUIGui.containerType));
		// The three mermaid tablets are drawn right to left, at x offsets 132, 6 and -119, all at
		// y -29.
		assertEquals(Arrays.asList(TABLET + (left + 132) + "," + (top - 29), TABLET + (left + 6) + "," + (top - 29),
				TABLET + (left - 119) + "," + (top - 29)), minecraft.func_110434_K().drawn);
		assertEquals(26, drawn.size());
		assertTrue(drawn.containsAll(Arrays.asList(at("Passive", -65, -20), at("Primary Ability", 54, -20),
				at("Secondary Ability", 176, -20), at("The Mermaid's Grace", -93, -11), at(" 20-30 seconds", -110, 88))), drawn.toString());
		closesOnBackAndEscape(MermaidInfoGUIGui.containerType);
	}
}
