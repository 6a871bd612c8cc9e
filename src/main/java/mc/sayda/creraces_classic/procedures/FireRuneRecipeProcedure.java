/*
 * Checks whether the tile entity at (x, y, z) and the four tile entities diagonally beside it on
 * the same layer hold one exact arrangement of items. If they do, it puts one more
 * FireRuneItem.block into the centre's slot 8. The whole test is a single short-circuiting &&
 * chain of anonymous helper objects. Each helper reads one slot through the item-handler
 * capability, so the first mismatch stops any further reads. Only when every check passes do nine
 * update blocks run: eight pass a count of 1 to func_190918_g on an input slot's stack and store
 * it back, and the last rewrites slot 8.
 */
package mc.sayda.creraces_classic.procedures;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import mc.sayda.creraces_classic.CreracesMod;
import mc.sayda.creraces_classic.item.ClearRuneItem;
import mc.sayda.creraces_classic.item.FireRuneItem;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class FireRuneRecipeProcedure {
	/**
	 * Expects "world" as an IWorld and "x", "y", "z" as Integer or Double. Any other numeric type
	 * fails the casts below with a ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// If a key is absent, the method logs a warning before returning. If the key is present
		// but mapped to null, it returns silently. In both cases no slot in the world is read or
		// changed; the same rule holds for x, y and z below.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure FireRuneRecipe!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure FireRuneRecipe!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure FireRuneRecipe!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure FireRuneRecipe!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Integer inputs are widened to double, so both whole and fractional coordinates are
		// accepted. Each new BlockPos built from these doubles turns them back into a block
		// position.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// Consumes one of each ingredient (center slots and the four diagonal neighbours) and adds a fire rune to output slot 8
		if ((new Object() {
			// Reports the count that func_190916_E gives for the slot's stack. It falls back to 0
			// when no tile entity stands at pos or that tile entity exposes no item handler. The
			// AtomicInteger is there only so the lambda can write a result the method then
			// returns. Example: slot 8 holding 63 passes this < 64 test, while 64 stops the whole
			// recipe here.
			public int getAmount(IWorld world, BlockPos pos, int slotid) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_retval.set(capability.getStackInSlot(slotid).func_190916_E());
					});
				return _retval.get();
			}
		}.getAmount(world, new BlockPos((x), (y), (z)), 8)) < 64
				&& (new Object() {
					// Returns the stack func_77946_l gives for the slot. If no tile entity or
					// handler is found, it returns ItemStack.field_190927_a instead, so the
					// comparison that follows always has a stack to call func_77973_b on rather
					// than null. Centre slot 0 must hold ClearRuneItem.block.
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x), (y), (z)), 0)).func_77973_b() == ClearRuneItem.block
				&& (new Object() {
					// The diagonal neighbour at x+1, z+1 must hold Items.field_196128_bn in its
					// slot 0. The neighbours at x-1, z-1, at x+1, z-1 and at x-1, z+1 are checked
					// further down for the same item, each in slot 0 only.
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x + 1), (y), (z + 1)), 0)).func_77973_b() == Items.field_196128_bn
				&& (new Object() {
					// Centre slot 2 must hold Items.field_151016_H. The checks alternate between
					// centre slots and neighbours: slot 4 is tested later for
					// Items.field_151145_ak and slot 6 again for Items.field_151016_H.
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x), (y), (z)), 2)).func_77973_b() == Items.field_151016_H
				&& (new Object() {
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x - 1), (y), (z - 1)), 0)).func_77973_b() == Items.field_196128_bn
				&& (new Object() {
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x), (y), (z)), 4)).func_77973_b() == Items.field_151145_ak
				&& (new Object() {
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x + 1), (y), (z - 1)), 0)).func_77973_b() == Items.field_196128_bn
				&& (new Object() {
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x), (y), (z)), 6)).func_77973_b() == Items.field_151016_H
				&& (new Object() {
					public ItemStack getItemStack(BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
						TileEntity _ent = world.func_175625_s(pos);
						if (_ent != null)
							_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
									.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
						return _retval.get();
					}
				}.getItemStack(new BlockPos((x - 1), (y), (z + 1)), 0)).func_77973_b() == Items.field_196128_bn && ((new Object() {
			// This is the output test. Because of the parentheses, it passes if slot 8 holds
			// FireRuneItem.block with at most 63 items, or if it holds the item of
			// Blocks.field_150350_a. The <= 63 limit binds only to the FireRuneItem case, and all
			// earlier && terms must still be true as well.
			public int getAmount(IWorld world, BlockPos pos, int slotid) {
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						_retval.set(capability.getStackInSlot(slotid).func_190916_E());
					});
				return _retval.get();
			}
		}.getAmount(world, new BlockPos((x), (y), (z)), 8)) <= 63 && (new Object() {
			public ItemStack getItemStack(BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
							.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
				return _retval.get();
			}
		}.getItemStack(new BlockPos((x), (y), (z)), 8)).func_77973_b() == FireRuneItem.block || (new Object() {
			public ItemStack getItemStack(BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.field_190927_a);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
							.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).func_77946_l()));
				return _retval.get();
			}
		}.getItemStack(new BlockPos((x), (y), (z)), 8)).func_77973_b() == Blocks.field_150350_a.func_199767_j())) {
			{
				// The update blocks run in the same order as the checks, centre slot 0 first. Each
				// block looks the tile entity up again instead of reusing a reference from the
				// condition.
				TileEntity _te = world.func_175625_s(new BlockPos((x), (y), (z)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						// If a handler is not an IItemHandlerModifiable, the block is skipped
						// without error and that slot keeps its stack. The remaining blocks still
						// run.
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 0;
							int _count = (int) 1;
							// The stack from func_77946_l is given func_190918_g with the count 1
							// and then stored into the same slot through setStackInSlot.
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				// A neighbour is only ever updated at slot 0, matching the single slot checked for
				// it in the condition.
				TileEntity _te = world.func_175625_s(new BlockPos((x + 1), (y), (z + 1)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 0;
							int _count = (int) 1;
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				// Centre slots 2, 4 and 6 are updated in their own blocks, interleaved with the
				// neighbours in the order the condition listed them.
				TileEntity _te = world.func_175625_s(new BlockPos((x), (y), (z)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 2;
							int _count = (int) 1;
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				TileEntity _te = world.func_175625_s(new BlockPos((x - 1), (y), (z - 1)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 0;
							int _count = (int) 1;
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				TileEntity _te = world.func_175625_s(new BlockPos((x), (y), (z)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 4;
							int _count = (int) 1;
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				TileEntity _te = world.func_175625_s(new BlockPos((x + 1), (y), (z - 1)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 0;
							int _count = (int) 1;
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				TileEntity _te = world.func_175625_s(new BlockPos((x), (y), (z)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 6;
							int _count = (int) 1;
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				TileEntity _te = world.func_175625_s(new BlockPos((x - 1), (y), (z + 1)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 0;
							int _count = (int) 1;
							ItemStack _setval = capability.getStackInSlot(_slotid).func_77946_l();
							_setval.func_190918_g(_count);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setval);
						}
					});
			}
			{
				// The output block runs last. It reads slot 8 afresh, and since none of the input
				// blocks touch slot 8, the count it sees is the one the condition accepted.
				TileEntity _te = world.func_175625_s(new BlockPos((x), (y), (z)));
				if (_te != null)
					_te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							int _slotid = (int) 8;
							// A new FireRuneItem.block stack is built and written over whatever
							// slot 8 held, so a slot holding the Blocks.field_150350_a item also
							// ends up holding fire runes.
							ItemStack _setstack = new ItemStack(FireRuneItem.block);
							// The count passed to func_190920_e is the current slot-8 amount plus
							// one. Example: 12 fire runes become a stack of 13. The largest result
							// is 64, from 63, because the condition rejected anything above 63.
							_setstack.func_190920_e(new Object() {
								// This inner getAmount reads through its own world parameter and,
								// like the helper above, returns 0 when no tile entity or handler
								// is found.
								public int getAmount(IWorld world, BlockPos pos, int slotid) {
									AtomicInteger _retval = new AtomicInteger(0);
									TileEntity _ent = world.func_175625_s(pos);
									if (_ent != null)
										_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
											_retval.set(capability.getStackInSlot(slotid).func_190916_E());
										});
									return _retval.get();
								}
							}.getAmount(world, new BlockPos((x), (y), (z)), 8) + 1);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
						}
					});
			}
		}
	}
}
