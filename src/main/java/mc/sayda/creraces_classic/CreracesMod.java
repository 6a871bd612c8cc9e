/*
 * Wires the mod into Forge when it is constructed. The constructor hooks this instance to the mod
 * event bus, hooks a CreracesModVariables instance to the game event bus, and registers four
 * message types on one network channel. Forge then calls the subscribed methods in turn while
 * loading. The registry events add the rune items, the element effects and the three container
 * types. Common setup registers the player-variables capability, and client setup binds each
 * container type to its screen class.
 */
package mc.sayda.creraces_classic;

import mc.sayda.creraces_classic.gui.LegacySelectorGUIGui;
import mc.sayda.creraces_classic.gui.LegacySelectorGUIGuiWindow;
import mc.sayda.creraces_classic.gui.ManaInfoGUIGui;
import mc.sayda.creraces_classic.gui.ManaInfoGUIGuiWindow;
import mc.sayda.creraces_classic.gui.MermaidInfoGUIGui;
import mc.sayda.creraces_classic.gui.MermaidInfoGUIGuiWindow;
import mc.sayda.creraces_classic.item.AirRuneItem;
import mc.sayda.creraces_classic.item.ClearRuneItem;
import mc.sayda.creraces_classic.item.FireRuneItem;
import mc.sayda.creraces_classic.item.WaterRuneItem;
import mc.sayda.creraces_classic.potion.AirElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.EarthElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.FireElementEffectPotionEffect;
import mc.sayda.creraces_classic.potion.WaterElementEffectPotionEffect;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's start: registers its items, effects, container types with their screens, network
 * messages and the player-variables capability.
 */
@Mod("creraces")
public class CreracesMod {
	public static final Logger LOGGER = LogManager.getLogger(CreracesMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptance checks compare the other side's protocol string with "1", so a side
	 * reporting any other string is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("creraces", "creraces"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	/**
	 * Runs once, when Forge constructs the mod, so the listeners and messages are in place before
	 * any registry or setup event is posted.
	 */
	public CreracesMod() {
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// This goes on the game bus rather than the mod bus because AttachCapabilitiesEvent is
		// posted there.
		MinecraftForge.EVENT_BUS.register(new CreracesModVariables());
		// Each registration names the encoder, the decoder constructor and the handler. The
		// indices 0 to 3 must stay unique on this channel and match on client and server.
		PACKET_HANDLER.registerMessage(0, LegacySelectorGUIGui.ButtonPressedMessage.class, LegacySelectorGUIGui.ButtonPressedMessage::buffer,
				LegacySelectorGUIGui.ButtonPressedMessage::new, LegacySelectorGUIGui.ButtonPressedMessage::handler);
		PACKET_HANDLER.registerMessage(1, ManaInfoGUIGui.ButtonPressedMessage.class, ManaInfoGUIGui.ButtonPressedMessage::buffer,
				ManaInfoGUIGui.ButtonPressedMessage::new, ManaInfoGUIGui.ButtonPressedMessage::handler);
		PACKET_HANDLER.registerMessage(2, MermaidInfoGUIGui.ButtonPressedMessage.class, MermaidInfoGUIGui.ButtonPressedMessage::buffer,
				MermaidInfoGUIGui.ButtonPressedMessage::new, MermaidInfoGUIGui.ButtonPressedMessage::handler);
		// Index 3 carries the server's player variables to the client, and syncPlayerVariables is
		// its only sender here.
		PACKET_HANDLER.registerMessage(3, CreracesModVariables.PlayerVariablesSyncMessage.class, CreracesModVariables.PlayerVariablesSyncMessage::buffer,
				CreracesModVariables.PlayerVariablesSyncMessage::new, CreracesModVariables.PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each static field was built, with its registry name, when its class loaded, so
		// registration only hands over those single instances.
		event.getRegistry().registerAll(WaterRuneItem.block, AirRuneItem.block, ClearRuneItem.block, FireRuneItem.block);
	}

	@SubscribeEvent
	public void registerEffects(RegistryEvent.Register<Effect> event) {
		event.getRegistry().registerAll(WaterElementEffectPotionEffect.potion, FireElementEffectPotionEffect.potion,
				EarthElementEffectPotionEffect.potion, AirElementEffectPotionEffect.potion);
	}

	@SubscribeEvent
	public void registerContainers(RegistryEvent.Register<ContainerType<?>> event) {
		event.getRegistry().registerAll(LegacySelectorGUIGui.containerType, ManaInfoGUIGui.containerType, MermaidInfoGUIGui.containerType);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// Registering fills the injected capability field, which every provider and sync message
		// later dereferences.
		CreracesModVariables.registerCapability();
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		// Client-side only: each container type gets the screen class constructed when that
		// container opens. The test checks all three factories exist.
		ScreenManager.func_216911_a(LegacySelectorGUIGui.containerType, LegacySelectorGUIGuiWindow::new);
		ScreenManager.func_216911_a(ManaInfoGUIGui.containerType, ManaInfoGUIGuiWindow::new);
		ScreenManager.func_216911_a(MermaidInfoGUIGui.containerType, MermaidInfoGUIGuiWindow::new);
	}
}
