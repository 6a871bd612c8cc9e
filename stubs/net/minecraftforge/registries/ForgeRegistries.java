// Stand-in for Forge 36.
// Each registry keeps its entries by registry name and refuses an entry without one or a name taken twice.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item.class);
	public static final IForgeRegistry<Effect> POTIONS = new Registry<>(Effect.class);
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new Registry<>(ContainerType.class);

	private static class Registry<V extends ForgeRegistryEntry<?>> implements IForgeRegistry<V> {
		private final Class<?> superType;
		private final Map<ResourceLocation, V> entries = new HashMap<>();

		Registry(Class<?> superType) {
			this.superType = superType;
		}

		@Override
		public void register(V value) {
			ResourceLocation name = value.getRegistryName();
			if (name == null || entries.putIfAbsent(name, value) != null)
				throw new IllegalArgumentException("Cannot register " + value + " as " + name);
		}

		@Override
		@SafeVarargs
		public final void registerAll(V... values) {
			for (V value : values)
				register(value);
		}

		@Override
		public V getValue(ResourceLocation key) {
			// An unknown key gives null here, while the Forge 36 item registry gives its default
			// entry, air.
			return entries.get(key);
		}

		@Override
		public Class<?> getRegistrySuperType() {
			return superType;
		}
	}
}
