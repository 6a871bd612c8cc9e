// Stand-in for Minecraft 1.16.5.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IWorld {
	boolean func_201670_d();

	TileEntity func_175625_s(BlockPos pos);
}
