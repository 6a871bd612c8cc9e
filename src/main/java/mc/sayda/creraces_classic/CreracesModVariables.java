/*
 * Gives every player two numeric values, IsRace and UndeadSummon, through a Forge capability,
 * stores them as NBT and mirrors them to the client. registerCapability must run first, which
 * fills PLAYER_VARIABLES_CAPABILITY. onAttachCapabilities then gives each player a provider whose
 * instance is created on first request. The storage writes both doubles to a compound tag, and the
 * sync message reuses that storage for its wire format. Its client handler copies the values into
 * the local player's instance.
 */
package mc.sayda.creraces_classic;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * The variables every player carries: the chosen race and the undead summon. The server's values
 * are copied to the player's client by syncPlayerVariables.
 */
public class CreracesModVariables {
	/**
	 * Stays null until registerCapability runs; everything below dereferences it, so no player may
	 * be created earlier.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	public static void registerCapability() {
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players receive the values, so for any other entity the capability is absent.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		/**
		 * Built lazily from the registered factory, so each player owns exactly one
		 * PlayerVariables, held by its provider.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Returns the instance for this capability and an empty optional for any other; the
			// side is ignored.
			return PLAYER_VARIABLES_CAPABILITY.orEmpty(cap, instance);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			// Both values are written as doubles under these keys, and readNBT must read the same
			// keys.
			nbt.func_74780_a("IsRace", instance.IsRace);
			nbt.func_74780_a("UndeadSummon", instance.UndeadSummon);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast assumes a tag made by writeNBT; any other tag type throws
			// ClassCastException.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.IsRace = nbt.func_74769_h("IsRace");
			instance.UndeadSummon = nbt.func_74769_h("UndeadSummon");
		}
	}

	public static class PlayerVariables {
		/**
		 * Both start at 0. The race picker writes 1 to 10 into IsRace, and GhoulSelect sets
		 * UndeadSummon to 1.
		 */
		public double IsRace = 0;
		public double UndeadSummon = 0;

		/** Sends these values from the server to the given player's client. */
		public void syncPlayerVariables(Entity entity) {
			// Only a server-side player has a connection to send to, so on the client, or for any
			// other entity, nothing is sent.
			if (entity instanceof ServerPlayerEntity)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			// Decoding fills a fresh instance through the storage, so the wire format is exactly
			// the tag writeNBT produces.
			PLAYER_VARIABLES_CAPABILITY.readNBT(this.data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) PLAYER_VARIABLES_CAPABILITY.writeNBT(message.data, null));
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs on the client's main thread. If the local player lacks the capability, the
				// values go into a throwaway instance and are lost.
				PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables());
				variables.IsRace = message.data.IsRace;
				variables.UndeadSummon = message.data.UndeadSummon;
			});
			// The packet is marked handled at once, while the copy itself happens later in the
			// queued work.
			context.setPacketHandled(true);
		}
	}
}
