/*
 * Runs four procedure classes the way the mod calls them, each given a map of named dependencies,
 * against the Host server world and players. GhoulSelect must set UndeadSummon on both copies of
 * the player and close the screen. ActivateWaterElement must apply the water effect only for races
 * 7 and 12. The two rune recipes must craft from five diagonal chests only when every input and
 * the output slot allow it. Every test starts with Host.load.
 */
package mc.sayda.creraces_classic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import mc.sayda.creraces_classic.gui.ManaInfoGUIGui;
import mc.sayda.creraces_classic.item.AirRuneItem;
import mc.sayda.creraces_classic.item.ClearRuneItem;
import mc.sayda.creraces_classic.item.FireRuneItem;
import mc.sayda.creraces_classic.item.WaterRuneItem;
import mc.sayda.creraces_classic.potion.AirElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.EarthElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.FireElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.WaterElementEffectPotionEffect;
import mc.sayda.creraces_classic.procedures.ActivateWaterElementProcedure;
import mc.sayda.creraces_classic.procedures.AirRuneRecipeProcedure;
import mc.sayda.creraces_classic.procedures.FireRuneRecipeProcedure;
import mc.sayda.creraces_classic.procedures.GhoulSelectProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The four procedures, run with the mod loaded as the host loads it. */
class ProceduresTest {
	private final Minecraft minecraft = Minecraft.func_71410_x();

	@BeforeEach
	void load() throws Exception {
		Host.load(CreracesMod.class);
	}

	/**
	 * Turns alternating key and value arguments into the map the procedures read. An odd count
	 * throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
	 */
	private static Map<String, Object> dependencies(Object... pairs) {
		Map<String, Object> dependencies = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2)
			dependencies.put((String) pairs[i], pairs[i + 1]);
		return dependencies;
	}

	private static CreracesModVariables.PlayerVariables variables(Entity entity) {
		// Returns null when the entity lacks the capability, so callers that dereference the
		// result must pass a player.
		return entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void ghoulSelectSetsUndeadSummonOnServerAndClientAndClosesTheScreen() {
		// A screen is opened first so the test can see the procedure close it on both sides.
		Host.openScreen(ManaInfoGUIGui.containerType, new BlockPos(0, 0, 0));
		GhoulSelectProcedure.executeProcedure(dependencies("entity", Host.serverPlayer));
		// The procedure sets 1 on the server player, and the sync must carry it to the client
		// player.
		assertEquals(1, variables(Host.serverPlayer).UndeadSummon);
		assertEquals(1, variables(minecraft.field_71439_g).UndeadSummon);
		assertNull(minecraft.field_71462_r);
		assertNull(Host.serverPlayer.field_71070_bA);

		Entity pig = new Entity(Host.serverWorld) {
		};
		// A non-player entity has no capability, and the procedure must neither throw nor attach
		// one.
		GhoulSelectProcedure.executeProcedure(dependencies("entity", pig));
		assertFalse(pig.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}

	private static void giveOtherElements(LivingEntity entity) {
		for (Effect effect : new Effect[]{FireElementEffectPotionEffect.potion, EarthElementEffectPotionEffect.potion, AirElementEffectPotionEffect.potion})
			entity.func_195064_c(new EffectInstance(effect, 200, 0, false, false));
	}

	@Test
	void waterElementReplacesTheOtherElementsForRaces7And12Only() throws Exception {
		LivingEntity server = Host.serverPlayer, client = minecraft.field_71439_g;
		// Race 7 on the server: water must replace the other three elements with a duration of
		// 1000000 ticks. The item activation animation stays empty because it is shown only on the
		// client.
		variables(server).IsRace = 7;
		giveOtherElements(server);
		ActivateWaterElementProcedure.executeProcedure(dependencies("world", Host.serverWorld, "entity", server));
		assertEquals(1000000, server.func_70660_b(WaterElementEffectPotionEffect.potion).func_76459_b());
		assertFalse(server.func_70644_a(FireElementEffectPotionEffect.potion) || server.func_70644_a(EarthElementEffectPotionEffect.potion)
				|| server.func_70644_a(AirElementEffectPotionEffect.potion));
		assertTrue(minecraft.field_71460_t.itemActivationItem.func_190926_b(), "shown only on the client");

		// Race 12 on the client player, using the client world: the effect is applied and the
		// water rune appears in the activation animation.
		variables(client).IsRace = 12;
		ActivateWaterElementProcedure.executeProcedure(dependencies("world", client.field_70170_p, "entity", client));
		assertTrue(client.func_70644_a(WaterElementEffectPotionEffect.potion));
		assertSame(WaterRuneItem.block, minecraft.field_71460_t.itemActivationItem.func_77973_b());

		// Reloading gives a new server player, which is then set to race 6; it must keep its other
		// elements and gain no water.
		Host.load(CreracesMod.class);
		LivingEntity mermaid = Host.serverPlayer;
		variables(mermaid).IsRace = 6;
		giveOtherElements(mermaid);
		ActivateWaterElementProcedure.executeProcedure(dependencies("world", Host.serverWorld, "entity", mermaid));
		// With no entity, the procedure only logs the missing dependency, as the log check below
		// confirms.
		ActivateWaterElementProcedure.executeProcedure(dependencies("world", Host.serverWorld));
		assertFalse(mermaid.func_70644_a(WaterElementEffectPotionEffect.potion));
		assertTrue(mermaid.func_70644_a(FireElementEffectPotionEffect.potion));
		// If the logger's file property is unset, Paths.get throws and the test fails here.
		String log = new String(Files.readAllBytes(Paths.get(System.getProperty("org.apache.logging.log4j.simplelog.logFile"))), StandardCharsets.UTF_8);
		assertTrue(log.contains("Failed to load dependency entity for procedure ActivateWaterElement!"), log);
	}

	/** The centre at (x, y, z) and its four diagonals, each a chest, filled for the recipe. */
	private static List<IItemHandlerModifiable> containers(Item side, Item middle) {
		List<IItemHandlerModifiable> containers = new ArrayList<>();
		// Centre (10, 64, 20), then the diagonals (11, 64, 21), (9, 64, 19), (11, 64, 19) and (9,
		// 64, 21).
		for (int[] offset : new int[][]{{0, 0}, {1, 1}, {-1, -1}, {1, -1}, {-1, 1}}) {
			ChestTileEntity chest = new ChestTileEntity();
			Host.serverWorld.func_175690_a(new BlockPos(10 + offset[0], 64, 20 + offset[1]), chest);
			IItemHandlerModifiable items = (IItemHandlerModifiable) chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
			// The list is still empty only for the centre chest, so it gets two clear runes in
			// slot 0. Each diagonal chest gets two Items.field_196128_bn.
			items.setStackInSlot(0, new ItemStack(containers.isEmpty() ? ClearRuneItem.block : Items.field_196128_bn, 2));
			containers.add(items);
		}
		// In the centre chest the side ingredient goes in slots 2 and 6 and the middle one in slot
		// 4, two each; slot 8 is the output.
		containers.get(0).setStackInSlot(2, new ItemStack(side, 2));
		containers.get(0).setStackInSlot(4, new ItemStack(middle, 2));
		containers.get(0).setStackInSlot(6, new ItemStack(side, 2));
		return containers;
	}

	private static List<Object> contents(List<IItemHandlerModifiable> containers) {
		List<Object> contents = new ArrayList<>();
		for (IItemHandlerModifiable items : containers)
			for (int slot = 0; slot < 9; slot++)
				contents.add(items.getStackInSlot(slot).func_77973_b() + "x" + items.getStackInSlot(slot).func_190916_E());
		return contents;
	}

	/**
	 * Crafts into an empty output with Integer coordinates and onto five runes with Double ones; then
	 * changes nothing when an ingredient or a diagonal container is missing, or the output holds
	 * another item or a full stack.
	 */
	private void craftsOnlyWithEverythingInPlace(Consumer<Map<String, Object>> recipe, Item side, Item middle, Item rune) throws Exception {
		List<IItemHandlerModifiable> containers = containers(side, middle);
		// Integer coordinates here, while the second run passes Doubles, so the recipe must accept
		// both number types.
		recipe.accept(dependencies("world", Host.serverWorld, "x", 10, "y", 64, "z", 20));
		assertSame(rune, containers.get(0).getStackInSlot(8).func_77973_b());
		assertEquals(1, containers.get(0).getStackInSlot(8).func_190916_E());
		// Every used input loses one. In the centre, slots 0, 2, 4 and 6 go from 2 to 1; in each
		// diagonal, slot 0 goes from 2 to 1 while its empty slots 2, 4 and 6 stay 0.
		for (IItemHandlerModifiable items : containers)
			for (int slot = 0; slot < 8; slot += 2)
				assertEquals(items == containers.get(0) || slot == 0 ? 1 : 0, items.getStackInSlot(slot).func_190916_E());

		containers = containers(side, middle);
		containers.get(0).setStackInSlot(8, new ItemStack(rune, 5));
		recipe.accept(dependencies("world", Host.serverWorld, "x", 10.0, "y", 64.0, "z", 20.0));
		// An output of five matching runes must grow to six.
		assertEquals(6, containers.get(0).getStackInSlot(8).func_190916_E());

		// Four ways to block crafting: empty the middle slot, remove the chest at (9, 64, 21), put
		// a different rune in the output, or fill the output to 64.
		List<Consumer<List<IItemHandlerModifiable>>> breaks = Arrays.asList(
				c -> c.get(0).setStackInSlot(4, ItemStack.field_190927_a),
				c -> Host.serverWorld.func_175690_a(new BlockPos(9, 64, 21), null),
				c -> c.get(0).setStackInSlot(8, new ItemStack(WaterRuneItem.block)),
				c -> c.get(0).setStackInSlot(8, new ItemStack(rune, 64)));
		for (int i = 0; i < breaks.size(); i++) {
			containers = containers(side, middle);
			breaks.get(i).accept(containers);
			// The snapshot is taken after the break, so an equal result means the recipe changed
			// nothing at all, inputs included.
			List<Object> before = contents(containers);
			recipe.accept(dependencies("world", Host.serverWorld, "x", 10, "y", 64, "z", 20));
			assertEquals(before, contents(containers), "case " + i);
		}
	}

	@Test
	void airRuneFromClearRuneStringBottleAndLapis() throws Exception {
		// The side ingredient is Items.field_151007_F and the middle one Items.field_151069_bo.
		craftsOnlyWithEverythingInPlace(AirRuneRecipeProcedure::executeProcedure, Items.field_151007_F, Items.field_151069_bo, AirRuneItem.block);
	}

	@Test
	void fireRuneFromClearRuneGunpowderFlintAndLapis() throws Exception {
		// The side ingredient is Items.field_151016_H and the middle one Items.field_151145_ak,
		// with the same chest layout as the air rune.
		craftsOnlyWithEverythingInPlace(FireRuneRecipeProcedure::executeProcedure, Items.field_151016_H, Items.field_151145_ak, FireRuneItem.block);
	}
}
