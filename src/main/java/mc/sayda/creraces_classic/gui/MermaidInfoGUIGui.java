/*
 * Defines the mermaid guide's container type and its button message. The handler hands each press
 * to handleButtonAction on the server thread, together with the sending player. Button 0 closes
 * the screen, and every other index does nothing. Its behaviour matches the mana guide, differing
 * only in the registry name, so a change to one usually belongs in both.
 */
package mc.sayda.creraces_classic.gui;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Mermaid guide: button 0 closes the screen.
 */
public class MermaidInfoGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);
	static {
		// Runs at class load, so the type already carries this name when the registry event
		// receives it.
		containerType.setRegistryName("creraces:mermaid_info_gui");
	}

	public static class GuiContainerMod extends ButtonGui.BlockContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends ButtonGui.ButtonMessage {
		public ButtonPressedMessage(PacketBuffer buffer) {
			super(buffer);
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}

		/** Runs the button's action on the server with the sending player. */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			// The packet counts as handled at once; the queued work does the closing afterwards on
			// the server thread.
			context.setPacketHandled(true);
		}
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// Only 0 acts here, and the block position carried in the message goes unused.
		if (buttonID == 0)
			entity.func_71053_j();
	}
}
