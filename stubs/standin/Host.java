// Stand-in host for Minecraft 1.16.5 with Forge 36 (stubs/): the host's part of loading a mod and
// opening a screen, for the example and the tests. It is no game and renders nothing.
package standin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class Host {
	public static World serverWorld;
	public static ServerPlayerEntity serverPlayer;
	private static Object mod;
	private static int windowId;

	static {
		// log4j-api's own simple logger, showing warnings.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		System.setProperty("org.apache.logging.log4j.simplelog.level", "WARN");
	}

	/**
	 * Loads the mod once, as Forge does: finds its @CapabilityInject fields, constructs the @Mod class,
	 * posts the registry events and the common and client setup. Then, on every call, makes a new
	 * server world with its player and a new client world with the client player.
	 */
	public static synchronized void load(Class<?> modClass) throws Exception {
		// Only the first call loads a mod, so a later call with another class only resets the
		// worlds, while Forge 36 loads every mod it finds.
		if (mod == null) {
			if (!modClass.isAnnotationPresent(Mod.class))
				throw new IllegalArgumentException(modClass + " has no @Mod");
			// Only the mod class's package and the packages below it are searched for
			// @CapabilityInject fields, while Forge 36 scans every class in the mod file.
			CapabilityManager.INSTANCE.injectCapabilities(classesBeside(modClass));
			mod = modClass.getConstructor().newInstance();
			IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
			// Only these three registries get events here, items first, while Forge 36 posts them
			// for every registry, with blocks before items.
			bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
			bus.post(new RegistryEvent.Register<>(ForgeRegistries.POTIONS));
			bus.post(new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
			bus.post(new FMLCommonSetupEvent());
			bus.post(new FMLClientSetupEvent());
		}
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.func_147108_a(null);
		minecraft.field_71466_p.drawn.clear();
		minecraft.func_110434_K().drawn.clear();
		minecraft.field_71460_t.itemActivationItem = ItemStack.field_190927_a;
		serverWorld = new World(false);
		serverPlayer = new ServerPlayerEntity(serverWorld);
		minecraft.field_71441_e = new World(true);
		minecraft.field_71439_g = new ClientPlayerEntity(minecraft.field_71441_e);
	}

	/** The classes in the mod class's package and below, from its classes folder. */
	private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', File.separatorChar)))) {
			return files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).map(name -> {
				try {
					return Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, modClass.getClassLoader());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}).collect(Collectors.toList());
		}
	}

	/**
	 * Opens a container of the given type for the player, on the server and on the client, with the
	 * block position as extra data, and shows its registered screen on the client.
	 */
	public static <T extends Container> Screen openScreen(ContainerType<T> type, BlockPos pos) {
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientPlayerEntity player = minecraft.field_71439_g;
		ITextComponent title = new StringTextComponent(String.valueOf(type.getRegistryName()));
		ScreenManager.IScreenFactory<T, ?> factory = ScreenManager.getScreenFactory(type, minecraft, ++windowId, title)
				.orElseThrow(() -> new IllegalStateException("No screen for " + title.getString()));
		serverPlayer.field_71070_bA = type.create(windowId, serverPlayer.field_71071_by, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
		T container = type.create(windowId, player.field_71071_by, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
		player.field_71070_bA = container;
		Screen screen = factory.create(container, player.field_71071_by, title);
		minecraft.func_147108_a(screen);
		return screen;
	}
}
