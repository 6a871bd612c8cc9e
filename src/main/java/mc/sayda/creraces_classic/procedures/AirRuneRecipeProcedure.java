/*
 * Checks a fixed layout of item-handler blocks around (x, y, z) and, when every slot matches,
 * takes one item from each of eight input slots and puts an AirRuneItem stack into slot 8 of the
 * centre block. The centre block supplies slots 0, 2, 4, 6 and 8, and the four diagonal neighbours
 * at x±1, z±1 each supply slot 0. All reads and writes go through each block's item-handler
 * capability, so a position with no tile entity or no handler reads as empty and is skipped when
 * writing. The whole condition is evaluated before any slot is changed.
 */
package mc.sayda.creraces_classic.procedures;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import mc.sayda.creraces_classic.CreracesMod;
import mc.sayda.creraces_classic.item.AirRuneItem;
import mc.sayda.creraces_classic.item.ClearRuneItem;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class AirRuneRecipeProcedure {
	/**
	 * Expects world, x, y and z in the dependency map, and each coordinate may be an Integer or a
	 * Double.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each guard warns only when the key is absent. A key mapped to null returns silently, and
		// in both cases no block is read.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure AirRuneRecipe!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure AirRuneRecipe!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure AirRuneRecipe!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure AirRuneRecipe!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Integer values are widened to double. Any other type is cast to Double, so a Long or
		// Float here throws ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The terms are joined with non-short-circuit & and |, so all twelve lookups run even
		// after an earlier term is false. Every BlockPos built from doubles floors each
		// coordinate, so x = 3.9 and x = 3 name the same block.
		if ((new Object() {
			// Returns 0 when there is no tile entity at pos or it exposes no item handler;
			// otherwise it returns func_190916_E of the stack in slot sltid. An AtomicInteger
			// holds the result because a lambda can only capture effectively final locals.
			public int getAmount(IWorld world, BlockPos pos, int sltid) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_retval.set(capability.getStackInSlot(sltid).func_190916_E());
					});
				return _retval.get();
			}
		}.getAmount(world, new BlockPos(x, y, z), 8) < 64
				& (new Object() {
					// Starts from ItemStack.field_190927_a, so a missing tile entity or handler
					// still yields a stack whose func_77973_b can be compared. Unlike getAmount,
					// this helper uses the enclosing world variable instead of a parameter.
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos(x, y, z), 0)).func_77973_b() == ClearRuneItem.block)
				& new Object() {
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x + 1), y, (z + 1)), 0).func_77973_b() == Items.field_196128_bn
				& new Object() {
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos(x, y, z), 2).func_77973_b() == Items.field_151007_F
				& new Object() {
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x - 1), y, (z - 1)), 0).func_77973_b() == Items.field_196128_bn
				& new Object() {
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos(x, y, z), 4).func_77973_b() == Items.field_151069_bo
				& new Object() {
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x + 1), y, (z - 1)), 0).func_77973_b() == Items.field_196128_bn
				& new Object() {
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos(x, y, z), 6).func_77973_b() == Items.field_151007_F
				& new Object() {
					public ItemStack getItemStack(BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_77946_l());
							});
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x - 1), y, (z + 1)), 0).func_77973_b() == Items.field_196128_bn
				& (((new Object() {
					public int getAmount(IWorld world, BlockPos pos, int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).func_190916_E());
							});
						return _retval.get();
					}
				}.getAmount(world, new BlockPos(x, y, z), 8) <= 63)
						& new Object() {
							public ItemStack getItemStack(BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
								TileEntity _ent = world.func_175625_s(pos);
								if (_ent != null)
									_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										_retval.set(capability.getStackInSlot(sltid).func_77946_l());
									});
								return _retval.get();
							}
						}.getItemStack(new BlockPos(x, y, z), 8).func_77973_b() == AirRuneItem.block)
						| new Object() {
							public ItemStack getItemStack(BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
								TileEntity _ent = world.func_175625_s(pos);
								if (_ent != null)
									_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										_retval.set(capability.getStackInSlot(sltid).func_77946_l());
									});
								return _retval.get();
							}
						}.getItemStack(new BlockPos(x, y, z), 8).func_77973_b() == Blocks.field_150350_a
						.func_199767_j())) {
			{
				// Each input is reduced in its own block, in the same order as the checks. Each
				// step takes func_77946_l of the slot stack, applies func_190918_g(1) to it and
				// stores the result back in the same slot.
				TileEntity _ent = world.func_175625_s(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						// A handler that is not IItemHandlerModifiable is left as it is, so its
						// input is not reduced.
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(0).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(0, _stk);
						}
					});
			}
			{
				// Diagonal neighbour (x+1, z+1) gives up one item from slot 0.
				TileEntity _ent = world.func_175625_s(new BlockPos((x + 1), y, (z + 1)));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(0).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(0, _stk);
						}
					});
			}
			{
				// Centre slot 2 gives up one item here, and centre slot 4 follows below.
				TileEntity _ent = world.func_175625_s(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(2).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(2, _stk);
						}
					});
			}
			{
				// Diagonal neighbour (x-1, z-1), slot 0.
				TileEntity _ent = world.func_175625_s(new BlockPos((x - 1), y, (z - 1)));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(0).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(0, _stk);
						}
					});
			}
			{
				TileEntity _ent = world.func_175625_s(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(4).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(4, _stk);
						}
					});
			}
			{
				// Diagonal neighbour (x+1, z-1), slot 0.
				TileEntity _ent = world.func_175625_s(new BlockPos((x + 1), y, (z - 1)));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(0).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(0, _stk);
						}
					});
			}
			{
				// Centre slot 6 gives up one item, matching the second Items.field_151007_F check.
				TileEntity _ent = world.func_175625_s(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(6).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(6, _stk);
						}
					});
			}
			{
				// Diagonal neighbour (x-1, z+1) is the last input reduced.
				TileEntity _ent = world.func_175625_s(new BlockPos((x - 1), y, (z + 1)));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(0).func_77946_l();
							_stk.func_190918_g(1);
							((IItemHandlerModifiable) capability).setStackInSlot(0, _stk);
						}
					});
			}
			{
				// The output is written last. The reductions touch only slots 0, 2, 4 and 6, so
				// reading slot 8 again here gives the same count the condition accepted.
				TileEntity _ent = world.func_175625_s(new BlockPos(x, y, z));
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						// A new AirRuneItem stack replaces slot 8 whole, and func_190920_e sets
						// its count to the previous slot 8 count plus one. For example, 12 becomes
						// 13, whichever of the two accepted items slot 8 held.
						ItemStack _setstack = new ItemStack(AirRuneItem.block);
						_setstack.func_190920_e(new Object() {
							// This helper takes world as a parameter that shadows the outer
							// variable, and the caller passes it the same value.
							public int getAmount(IWorld world, BlockPos pos, int sltid) {
								AtomicInteger _retval = new AtomicInteger(0);
								TileEntity _ent = world.func_175625_s(pos);
								if (_ent != null)
									_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
										_retval.set(capability.getStackInSlot(sltid).func_190916_E());
									});
								return _retval.get();
							}
						}.getAmount(world, new BlockPos(x, y, z), 8) + 1);
						// Only a modifiable handler receives the output; for any other handler
						// this step writes nothing.
						if (capability instanceof IItemHandlerModifiable)
							((IItemHandlerModifiable) capability).setStackInSlot(8, _setstack);
					});
			}
		}
	}
}
