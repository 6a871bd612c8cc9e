// Stand-in for Minecraft 1.16.5.
package net.minecraft.tileentity;

import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * Subclasses must supply getCapability, unlike Forge, whose tile entity answers from attached
 * capabilities by default.
 */
public abstract class TileEntity implements ICapabilityProvider {
}
