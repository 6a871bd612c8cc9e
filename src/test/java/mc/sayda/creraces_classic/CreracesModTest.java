/*
 * Checks in one pass that loading the mod through Host leaves every registration in place. That
 * means four runes reading back 64, four element effects, and three container types each found in
 * the registry with a screen factory. It also means four messages that can be sent, and the player
 * capability present on the server and client players but not on a plain entity.
 */
package mc.sayda.creraces_classic;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces_classic.gui.LegacySelectorGUIGui;
import mc.sayda.creraces_classic.gui.ManaInfoGUIGui;
import mc.sayda.creraces_classic.gui.MermaidInfoGUIGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

class CreracesModTest {
	@Test
	void loadingRegistersItemsEffectsContainersScreensMessagesAndCapability() throws Exception {
		Host.load(CreracesMod.class);
		for (String rune : new String[]{"water_rune", "air_rune", "clear_rune", "fire_rune"})
			assertEquals(64, ForgeRegistries.ITEMS.getValue(new ResourceLocation("creraces", rune)).func_77639_j(), rune);
		for (String element : new String[]{"water", "fire", "earth", "air"})
			assertNotNull(ForgeRegistries.POTIONS.getValue(new ResourceLocation("creraces", element + "_element_effect")), element);
		for (ContainerType<?> type : new ContainerType<?>[]{LegacySelectorGUIGui.containerType, ManaInfoGUIGui.containerType, MermaidInfoGUIGui.containerType}) {
			// assertSame proves that the registered object is the very static instance the GUI
			// classes use.
			assertSame(type, ForgeRegistries.CONTAINERS.getValue(type.getRegistryName()));
			// A factory is found only if clientLoad bound one to this type.
			assertTrue(ScreenManager.getScreenFactory(type, Minecraft.func_71410_x(), 0, null).isPresent(), type.getRegistryName().toString());
		}
		// Sending an unregistered message class would throw, so this exercises each of the four
		// channel indices once.
		assertDoesNotThrow(() -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(0, 0, 0, 0));
			CreracesMod.PACKET_HANDLER.sendToServer(new ManaInfoGUIGui.ButtonPressedMessage(0, 0, 0, 0));
			CreracesMod.PACKET_HANDLER.sendToServer(new MermaidInfoGUIGui.ButtonPressedMessage(0, 0, 0, 0));
			new CreracesModVariables.PlayerVariables().syncPlayerVariables(Host.serverPlayer);
		});
		assertTrue(Host.serverPlayer.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		// The client player must also carry the capability, since the sync handler writes into it.
		assertTrue(Minecraft.func_71410_x().field_71439_g.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		// An anonymous Entity subclass represents any non-player entity, which
		// onAttachCapabilities must skip.
		assertFalse(new Entity(Host.serverWorld) {
		}.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}
}
