/*
 * Holds the two bases that the three GUI classes extend. BlockContainer reads a block position
 * from the extra data sent when the container opens, keeps the opening player and its world, and
 * never refuses to stay open. ButtonMessage carries a button index plus that position as four ints
 * from client to server, written and read in the same order.
 */
package mc.sayda.creraces_classic.gui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * What the three GUIs share: the container opened at a block and the message a button sends.
 */
public class ButtonGui {
	/** The container behind a screen; the extra data carries the block position it was opened at. */
	public abstract static class BlockContainer extends Container {
		public World world;
		public PlayerEntity entity;
		public int x, y, z;

		protected BlockContainer(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// The position is the only thing read from the extra data, so the opener must have
			// written it first.
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			// This check always returns true, so it never closes the container on its own.
			return true;
		}
	}

	/** A button's index and the screen's position, sent from the client to the server. */
	public static class ButtonMessage {
		final int buttonID, x, y, z;

		ButtonMessage(PacketBuffer buffer) {
			// Reads in the order buffer() writes: button, then x, y and z.
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
		}

		ButtonMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z);
		}
	}
}
