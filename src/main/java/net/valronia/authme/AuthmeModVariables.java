/*
 * Keeps a bundle of doubles, strings and booleans on each real player through a Forge capability,
 * saves it with the player, carries it across player cloning, and mirrors it to that player's
 * client. At common setup the capability is registered with a storage that writes each field under
 * a key equal to its name. That one storage serves both saving to disk and encoding the sync
 * packet. A provider is attached to every non-fake player entity and builds its instance lazily.
 * On login, respawn and dimension change the server sends the whole bundle to that player, and the
 * client handler copies every field into its own player's instance on the main thread. A new field
 * must be added to the field list, writeNBT, readNBT, clonePlayer and the client handler, or it
 * will not persist, survive cloning or reach the client.
 */
package net.valronia.authme;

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
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * The methods marked SubscribeEvent are instance methods, so they run only once this object is
 * registered on the Forge event bus.
 */
public class AuthmeModVariables {
	/**
	 * Registers the sync packet with its encoder (buffer), decoder (the PacketBuffer constructor)
	 * and handler, then defers capability registration to common setup.
	 */
	public AuthmeModVariables(AuthmeModElements elements) {
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer,
				PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
		// The listener goes on the mod bus, not the Forge bus, because FMLCommonSetupEvent is a
		// mod lifecycle event.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::init);
	}
	/**
	 * Registration gives Forge the storage used for save and load, and the factory
	 * PlayerVariables::new that getDefaultInstance calls; after this Forge fills the injected
	 * field below.
	 */
	private void init(FMLCommonSetupEvent event) {
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}
	public static boolean EnableRegister = true;
	/**
	 * Stays null until Forge injects it after registration. Constructing a PlayerVariablesProvider
	 * before then throws a NullPointerException, because the bound method reference in its field
	 * initializer evaluates this field immediately.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Attached to player entities on both client and server, which gives the client handler an
		// instance to fill. Fake players get nothing, so lookups on them fall back to a fresh
		// default PlayerVariables. The resource key should stay fixed, since Forge stores and
		// reloads the saved tag under it.
		if (event.getObject() instanceof PlayerEntity && !(event.getObject() instanceof FakePlayer))
			event.addCapability(new ResourceLocation("authme", "player_variables"), new PlayerVariablesProvider());
	}

	/**
	 * Owns one player's PlayerVariables, exposes it as the capability, and hands serialization to
	 * the registered storage so the tag format is defined in one place.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * Built only on first resolve, from the capability's default instance, so a player starts
		 * with the field defaults declared in PlayerVariables.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side is ignored, so the same instance comes back for any direction or null; any
			// other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			// orElseThrow throws only if the optional has been emptied; otherwise it resolves, and
			// if needed creates, the instance before writing it.
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY,
					this.instance.orElseThrow(RuntimeException::new), null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			// Loads into the existing instance instead of replacing it, so references already
			// handed out by getCapability see the loaded values.
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY,
					this.instance.orElseThrow(RuntimeException::new), null, nbt);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		/**
		 * Produces a flat compound with one entry per field; the capability and side arguments are
		 * not read, which lets the sync message pass null for both. Every key spelling here must
		 * match readNBT.
		 */
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			// A new compound on each call means a saved tag and a packet tag never share state.
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74780_a("MCCCoins", instance.MCCCoins);
			nbt.func_74778_a("ShopItem1", instance.ShopItem1);
			nbt.func_74780_a("CasinoSlot1", instance.CasinoSlot1);
			nbt.func_74778_a("DeathDimension", instance.DeathDimension);
			nbt.func_74780_a("CasinoSlot2", instance.CasinoSlot2);
			nbt.func_74780_a("CriticalHits", instance.CriticalHits);
			nbt.func_74780_a("CasinoSlot3", instance.CasinoSlot3);
			nbt.func_74778_a("News2", instance.News2);
			nbt.func_74778_a("PlayerName", instance.PlayerName);
			nbt.func_74780_a("Messages", instance.Messages);
			nbt.func_74780_a("Sleep", instance.Sleep);
			nbt.func_74780_a("Advancements", instance.Advancements);
			nbt.func_74778_a("News1", instance.News1);
			nbt.func_74780_a("XPLevel", instance.XPLevel);
			nbt.func_74778_a("ItemMainHand", instance.ItemMainHand);
			nbt.func_74778_a("ItemOffHand", instance.ItemOffHand);
			nbt.func_74780_a("SaveLocX", instance.SaveLocX);
			nbt.func_74778_a("GameMode", instance.GameMode);
			nbt.func_74778_a("News3", instance.News3);
			nbt.func_74780_a("Armor", instance.Armor);
			nbt.func_74778_a("News4", instance.News4);
			nbt.func_74778_a("News5", instance.News5);
			nbt.func_74780_a("Health", instance.Health);
			nbt.func_74778_a("News6", instance.News6);
			nbt.func_74778_a("SessionKey", instance.SessionKey);
			nbt.func_74778_a("News7", instance.News7);
			nbt.func_74778_a("EncryptKey", instance.EncryptKey);
			nbt.func_74778_a("News8", instance.News8);
			nbt.func_74778_a("News9", instance.News9);
			nbt.func_74778_a("News10", instance.News10);
			nbt.func_74778_a("News11", instance.News11);
			nbt.func_74778_a("News12", instance.News12);
			nbt.func_74778_a("IsRegistered", instance.IsRegistered);
			nbt.func_74778_a("PushNot1", instance.PushNot1);
			nbt.func_74778_a("PushNot2", instance.PushNot2);
			nbt.func_74778_a("PushNot3", instance.PushNot3);
			nbt.func_74778_a("PushNot4", instance.PushNot4);
			nbt.func_74778_a("DeathX", instance.DeathX);
			nbt.func_74780_a("DeathCounter", instance.DeathCounter);
			nbt.func_74778_a("DeathY", instance.DeathY);
			nbt.func_74778_a("DeathZ", instance.DeathZ);
			nbt.func_74778_a("Dimension", instance.Dimension);
			nbt.func_74780_a("SaveLocY", instance.SaveLocY);
			nbt.func_74780_a("SaveLocZ", instance.SaveLocZ);
			// Boolean fields such as CheckHome use a different writer from the double and String
			// fields; readNBT must use the matching reader for each key.
			nbt.func_74757_a("CheckHome", instance.CheckHome);
			nbt.func_74780_a("SaveHealth", instance.SaveHealth);
			nbt.func_74780_a("SaveFood", instance.SaveFood);
			nbt.func_74757_a("SpawnProtection", instance.SpawnProtection);
			nbt.func_74778_a("ShopItem2", instance.ShopItem2);
			nbt.func_74778_a("ShopItem3", instance.ShopItem3);
			nbt.func_74778_a("ShopItem4", instance.ShopItem4);
			nbt.func_74780_a("ShopItemPrice", instance.ShopItemPrice);
			nbt.func_74780_a("ShopItemPrice2", instance.ShopItemPrice2);
			nbt.func_74780_a("ShopItemPrice3", instance.ShopItemPrice3);
			nbt.func_74780_a("ShopItemPrice4", instance.ShopItemPrice4);
			nbt.func_74778_a("ShopItemName", instance.ShopItemName);
			nbt.func_74778_a("ShopItemName2", instance.ShopItemName2);
			nbt.func_74778_a("ShopItemName3", instance.ShopItemName3);
			nbt.func_74778_a("ShopItemName4", instance.ShopItemName4);
			nbt.func_74780_a("PlayerWatchMCC", instance.PlayerWatchMCC);
			nbt.func_74780_a("PlayerWatchSleep", instance.PlayerWatchSleep);
			nbt.func_74780_a("PlayerWatchMessages", instance.PlayerWatchMessages);
			nbt.func_74780_a("PlayerWatchXPLevel", instance.PlayerWatchXPLevel);
			nbt.func_74780_a("PlayerWatchDeaths", instance.PlayerWatchDeaths);
			nbt.func_74780_a("PlayerWatchAdv", instance.PlayerWatchAdv);
			nbt.func_74778_a("PlayerWatchDeathX", instance.PlayerWatchDeathX);
			nbt.func_74778_a("PlayerWatchDeathZ", instance.PlayerWatchDeathZ);
			nbt.func_74778_a("PlayerWatchDeathY", instance.PlayerWatchDeathY);
			nbt.func_74778_a("PlayerWatchDeathDimension", instance.PlayerWatchDeathDimension);
			nbt.func_74778_a("PlayerWatchName", instance.PlayerWatchName);
			nbt.func_74757_a("AbilityCooldown", instance.AbilityCooldown);
			nbt.func_74757_a("TeamEnder", instance.TeamEnder);
			nbt.func_74757_a("TeamHoglin", instance.TeamHoglin);
			nbt.func_74757_a("TeamPhantom", instance.TeamPhantom);
			nbt.func_74757_a("TeamOcean", instance.TeamOcean);
			nbt.func_74757_a("TeamAbyss", instance.TeamAbyss);
			nbt.func_74780_a("CoolDownTimer", instance.CoolDownTimer);
			nbt.func_74757_a("Ability2Cooldown", instance.Ability2Cooldown);
			nbt.func_74780_a("PlayerCounter", instance.PlayerCounter);
			nbt.func_74780_a("Mana", instance.Mana);
			nbt.func_74757_a("EA_Mode", instance.EA_Mode);
			nbt.func_74757_a("FirstJoin", instance.FirstJoin);
			return nbt;
		}

		/**
		 * Fills an existing instance in place. The incoming tag is cast to CompoundNBT, so any
		 * other tag type throws ClassCastException before any field is set.
		 */
		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side,
				INBT inbt) {
			CompoundNBT nbt = (CompoundNBT) inbt;
			// Every field is assigned unconditionally from its key, so none keeps its previous
			// value; a key absent from the tag gives whatever the reader returns for a missing
			// entry.
			instance.MCCCoins = nbt.func_74769_h("MCCCoins");
			instance.ShopItem1 = nbt.func_74779_i("ShopItem1");
			instance.CasinoSlot1 = nbt.func_74769_h("CasinoSlot1");
			instance.DeathDimension = nbt.func_74779_i("DeathDimension");
			instance.CasinoSlot2 = nbt.func_74769_h("CasinoSlot2");
			instance.CriticalHits = nbt.func_74769_h("CriticalHits");
			instance.CasinoSlot3 = nbt.func_74769_h("CasinoSlot3");
			instance.News2 = nbt.func_74779_i("News2");
			instance.PlayerName = nbt.func_74779_i("PlayerName");
			instance.Messages = nbt.func_74769_h("Messages");
			instance.Sleep = nbt.func_74769_h("Sleep");
			instance.Advancements = nbt.func_74769_h("Advancements");
			instance.News1 = nbt.func_74779_i("News1");
			instance.XPLevel = nbt.func_74769_h("XPLevel");
			instance.ItemMainHand = nbt.func_74779_i("ItemMainHand");
			instance.ItemOffHand = nbt.func_74779_i("ItemOffHand");
			instance.SaveLocX = nbt.func_74769_h("SaveLocX");
			instance.GameMode = nbt.func_74779_i("GameMode");
			instance.News3 = nbt.func_74779_i("News3");
			instance.Armor = nbt.func_74769_h("Armor");
			instance.News4 = nbt.func_74779_i("News4");
			instance.News5 = nbt.func_74779_i("News5");
			instance.Health = nbt.func_74769_h("Health");
			instance.News6 = nbt.func_74779_i("News6");
			instance.SessionKey = nbt.func_74779_i("SessionKey");
			instance.News7 = nbt.func_74779_i("News7");
			instance.EncryptKey = nbt.func_74779_i("EncryptKey");
			instance.News8 = nbt.func_74779_i("News8");
			instance.News9 = nbt.func_74779_i("News9");
			instance.News10 = nbt.func_74779_i("News10");
			instance.News11 = nbt.func_74779_i("News11");
			instance.News12 = nbt.func_74779_i("News12");
			instance.IsRegistered = nbt.func_74779_i("IsRegistered");
			instance.PushNot1 = nbt.func_74779_i("PushNot1");
			instance.PushNot2 = nbt.func_74779_i("PushNot2");
			instance.PushNot3 = nbt.func_74779_i("PushNot3");
			instance.PushNot4 = nbt.func_74779_i("PushNot4");
			instance.DeathX = nbt.func_74779_i("DeathX");
			instance.DeathCounter = nbt.func_74769_h("DeathCounter");
			instance.DeathY = nbt.func_74779_i("DeathY");
			instance.DeathZ = nbt.func_74779_i("DeathZ");
			instance.Dimension = nbt.func_74779_i("Dimension");
			instance.SaveLocY = nbt.func_74769_h("SaveLocY");
			instance.SaveLocZ = nbt.func_74769_h("SaveLocZ");
			instance.CheckHome = nbt.func_74767_n("CheckHome");
			instance.SaveHealth = nbt.func_74769_h("SaveHealth");
			instance.SaveFood = nbt.func_74769_h("SaveFood");
			instance.SpawnProtection = nbt.func_74767_n("SpawnProtection");
			instance.ShopItem2 = nbt.func_74779_i("ShopItem2");
			instance.ShopItem3 = nbt.func_74779_i("ShopItem3");
			instance.ShopItem4 = nbt.func_74779_i("ShopItem4");
			instance.ShopItemPrice = nbt.func_74769_h("ShopItemPrice");
			instance.ShopItemPrice2 = nbt.func_74769_h("ShopItemPrice2");
			instance.ShopItemPrice3 = nbt.func_74769_h("ShopItemPrice3");
			instance.ShopItemPrice4 = nbt.func_74769_h("ShopItemPrice4");
			instance.ShopItemName = nbt.func_74779_i("ShopItemName");
			instance.ShopItemName2 = nbt.func_74779_i("ShopItemName2");
			instance.ShopItemName3 = nbt.func_74779_i("ShopItemName3");
			instance.ShopItemName4 = nbt.func_74779_i("ShopItemName4");
			instance.PlayerWatchMCC = nbt.func_74769_h("PlayerWatchMCC");
			instance.PlayerWatchSleep = nbt.func_74769_h("PlayerWatchSleep");
			instance.PlayerWatchMessages = nbt.func_74769_h("PlayerWatchMessages");
			instance.PlayerWatchXPLevel = nbt.func_74769_h("PlayerWatchXPLevel");
			instance.PlayerWatchDeaths = nbt.func_74769_h("PlayerWatchDeaths");
			instance.PlayerWatchAdv = nbt.func_74769_h("PlayerWatchAdv");
			instance.PlayerWatchDeathX = nbt.func_74779_i("PlayerWatchDeathX");
			instance.PlayerWatchDeathZ = nbt.func_74779_i("PlayerWatchDeathZ");
			instance.PlayerWatchDeathY = nbt.func_74779_i("PlayerWatchDeathY");
			instance.PlayerWatchDeathDimension = nbt.func_74779_i("PlayerWatchDeathDimension");
			instance.PlayerWatchName = nbt.func_74779_i("PlayerWatchName");
			instance.AbilityCooldown = nbt.func_74767_n("AbilityCooldown");
			instance.TeamEnder = nbt.func_74767_n("TeamEnder");
			instance.TeamHoglin = nbt.func_74767_n("TeamHoglin");
			instance.TeamPhantom = nbt.func_74767_n("TeamPhantom");
			instance.TeamOcean = nbt.func_74767_n("TeamOcean");
			instance.TeamAbyss = nbt.func_74767_n("TeamAbyss");
			instance.CoolDownTimer = nbt.func_74769_h("CoolDownTimer");
			instance.Ability2Cooldown = nbt.func_74767_n("Ability2Cooldown");
			instance.PlayerCounter = nbt.func_74769_h("PlayerCounter");
			instance.Mana = nbt.func_74769_h("Mana");
			instance.EA_Mode = nbt.func_74767_n("EA_Mode");
			instance.FirstJoin = nbt.func_74767_n("FirstJoin");
		}
	}

	/**
	 * A mutable holder with public fields and no validation. Every numeric value, counts and
	 * prices included, is a double. The Death and PlayerWatchDeath coordinates, the dimensions and
	 * IsRegistered are strings, so code that reads them must compare or parse text.
	 */
	public static class PlayerVariables {
		public double MCCCoins = 0;
		public String ShopItem1 = "";
		public double CasinoSlot1 = 0;
		public String DeathDimension = "";
		public double CasinoSlot2 = 0;
		public double CriticalHits = 0;
		public double CasinoSlot3 = 0;
		public String News2 = "";
		public String PlayerName = "";
		public double Messages = 0;
		public double Sleep = 0;
		public double Advancements = 0;
		public String News1 = "";
		public double XPLevel = 0;
		public String ItemMainHand = "";
		public String ItemOffHand = "";
		public double SaveLocX = 0;
		public String GameMode = "";
		public String News3 = "";
		public double Armor = 0;
		public String News4 = "";
		public String News5 = "";
		public double Health = 0;
		public String News6 = "";
		public String SessionKey = "";
		public String News7 = "";
		public String EncryptKey = "";
		public String News8 = "";
		public String News9 = "";
		public String News10 = "";
		public String News11 = "";
		public String News12 = "";
		public String IsRegistered = "";
		public String PushNot1 = "";
		public String PushNot2 = "";
		public String PushNot3 = "";
		public String PushNot4 = "";
		public String DeathX = "";
		public double DeathCounter = 0;
		public String DeathY = "";
		public String DeathZ = "";
		public String Dimension = "";
		public double SaveLocY = 0;
		public double SaveLocZ = 0;
		public boolean CheckHome = false;
		public double SaveHealth = 0;
		public double SaveFood = 0;
		public boolean SpawnProtection = false;
		public String ShopItem2 = "";
		public String ShopItem3 = "";
		public String ShopItem4 = "";
		public double ShopItemPrice = 0;
		public double ShopItemPrice2 = 0;
		public double ShopItemPrice3 = 0;
		public double ShopItemPrice4 = 0;
		public String ShopItemName = "";
		public String ShopItemName2 = "";
		public String ShopItemName3 = "";
		public String ShopItemName4 = "";
		public double PlayerWatchMCC = 0;
		public double PlayerWatchSleep = 0;
		public double PlayerWatchMessages = 0;
		public double PlayerWatchXPLevel = 0;
		public double PlayerWatchDeaths = 0;
		public double PlayerWatchAdv = 0;
		public String PlayerWatchDeathX = "";
		public String PlayerWatchDeathZ = "";
		public String PlayerWatchDeathY = "";
		public String PlayerWatchDeathDimension = "";
		public String PlayerWatchName = "";
		/**
		 * Among the booleans, only this one defaults to true; every other field starts at 0, empty
		 * or false, so a fallback new PlayerVariables() reports AbilityCooldown as true.
		 */
		public boolean AbilityCooldown = true;
		public boolean TeamEnder = false;
		public boolean TeamHoglin = false;
		public boolean TeamPhantom = false;
		public boolean TeamOcean = false;
		public boolean TeamAbyss = false;
		public double CoolDownTimer = 0;
		public boolean Ability2Cooldown = false;
		public double PlayerCounter = 0;
		public double Mana = 0;
		public boolean EA_Mode = false;
		public boolean FirstJoin = false;
		/**
		 * Sends this whole instance to the client of the given entity only. For any entity that is
		 * not a ServerPlayerEntity, a client-side player included, it does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				AuthmeMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity),
						new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * The three sync handlers share one pattern: a check on the player's world gates the send, and
	 * a player without the capability gets a fresh default instance, so the client receives
	 * defaults. The orElse argument is built on every call, even when the capability is present,
	 * because Java evaluates it before the call.
	 */
	@SubscribeEvent
	public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		if (!event.getPlayer().field_70170_p.func_201670_d())
			(event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		// A respawned player is a new entity whose values were set by clonePlayer, and that copy
		// sends nothing itself, so this sync is what brings the client up to date.
		if (!event.getPlayer().field_70170_p.func_201670_d())
			(event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Sends the full bundle again after the player moves to another dimension.
		if (!event.getPlayer().field_70170_p.func_201670_d())
			(event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	/**
	 * Runs when a new player entity replaces an old one and copies the old instance's fields into
	 * the new one. If the new player has no capability, the values go into a throwaway default and
	 * are lost. If the old one has none, the new player receives defaults. No packet is sent here.
	 */
	@SubscribeEvent
	public void clonePlayer(PlayerEvent.Clone event) {
		PlayerVariables original = event.getOriginal()
				.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
		PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerVariables());
		// Fields are copied in declaration order; PlayerCounter is left out of this block and
		// handled by the death check at the end.
		clone.MCCCoins = original.MCCCoins;
		clone.ShopItem1 = original.ShopItem1;
		clone.CasinoSlot1 = original.CasinoSlot1;
		clone.DeathDimension = original.DeathDimension;
		clone.CasinoSlot2 = original.CasinoSlot2;
		clone.CriticalHits = original.CriticalHits;
		clone.CasinoSlot3 = original.CasinoSlot3;
		clone.News2 = original.News2;
		clone.PlayerName = original.PlayerName;
		clone.Messages = original.Messages;
		clone.Sleep = original.Sleep;
		clone.Advancements = original.Advancements;
		clone.News1 = original.News1;
		clone.XPLevel = original.XPLevel;
		clone.ItemMainHand = original.ItemMainHand;
		clone.ItemOffHand = original.ItemOffHand;
		clone.SaveLocX = original.SaveLocX;
		clone.GameMode = original.GameMode;
		clone.News3 = original.News3;
		clone.Armor = original.Armor;
		clone.News4 = original.News4;
		clone.News5 = original.News5;
		clone.Health = original.Health;
		clone.News6 = original.News6;
		clone.SessionKey = original.SessionKey;
		clone.News7 = original.News7;
		clone.EncryptKey = original.EncryptKey;
		clone.News8 = original.News8;
		clone.News9 = original.News9;
		clone.News10 = original.News10;
		clone.News11 = original.News11;
		clone.News12 = original.News12;
		clone.IsRegistered = original.IsRegistered;
		clone.PushNot1 = original.PushNot1;
		clone.PushNot2 = original.PushNot2;
		clone.PushNot3 = original.PushNot3;
		clone.PushNot4 = original.PushNot4;
		clone.DeathX = original.DeathX;
		clone.DeathCounter = original.DeathCounter;
		clone.DeathY = original.DeathY;
		clone.DeathZ = original.DeathZ;
		clone.Dimension = original.Dimension;
		clone.SaveLocY = original.SaveLocY;
		clone.SaveLocZ = original.SaveLocZ;
		clone.CheckHome = original.CheckHome;
		clone.SaveHealth = original.SaveHealth;
		clone.SaveFood = original.SaveFood;
		clone.SpawnProtection = original.SpawnProtection;
		clone.ShopItem2 = original.ShopItem2;
		clone.ShopItem3 = original.ShopItem3;
		clone.ShopItem4 = original.ShopItem4;
		clone.ShopItemPrice = original.ShopItemPrice;
		clone.ShopItemPrice2 = original.ShopItemPrice2;
		clone.ShopItemPrice3 = original.ShopItemPrice3;
		clone.ShopItemPrice4 = original.ShopItemPrice4;
		clone.ShopItemName = original.ShopItemName;
		clone.ShopItemName2 = original.ShopItemName2;
		clone.ShopItemName3 = original.ShopItemName3;
		clone.ShopItemName4 = original.ShopItemName4;
		clone.PlayerWatchMCC = original.PlayerWatchMCC;
		clone.PlayerWatchSleep = original.PlayerWatchSleep;
		clone.PlayerWatchMessages = original.PlayerWatchMessages;
		clone.PlayerWatchXPLevel = original.PlayerWatchXPLevel;
		clone.PlayerWatchDeaths = original.PlayerWatchDeaths;
		clone.PlayerWatchAdv = original.PlayerWatchAdv;
		clone.PlayerWatchDeathX = original.PlayerWatchDeathX;
		clone.PlayerWatchDeathZ = original.PlayerWatchDeathZ;
		clone.PlayerWatchDeathY = original.PlayerWatchDeathY;
		clone.PlayerWatchDeathDimension = original.PlayerWatchDeathDimension;
		clone.PlayerWatchName = original.PlayerWatchName;
		clone.AbilityCooldown = original.AbilityCooldown;
		clone.TeamEnder = original.TeamEnder;
		clone.TeamHoglin = original.TeamHoglin;
		clone.TeamPhantom = original.TeamPhantom;
		clone.TeamOcean = original.TeamOcean;
		clone.TeamAbyss = original.TeamAbyss;
		clone.CoolDownTimer = original.CoolDownTimer;
		clone.Ability2Cooldown = original.Ability2Cooldown;
		clone.Mana = original.Mana;
		clone.EA_Mode = original.EA_Mode;
		clone.FirstJoin = original.FirstJoin;
		// PlayerCounter is reset on death
		if (!event.isWasDeath()) {
			// For example, a PlayerCounter of 7 before a death leaves the new player at its
			// default of 0, while a clone not caused by death keeps 7.
			clone.PlayerCounter = original.PlayerCounter;
		}
	}

	/**
	 * Carries a full PlayerVariables from server to client. It is encoded and decoded through
	 * PlayerVariablesStorage, so its payload is the same compound used for saving.
	 */
	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decoding side: reads a compound from the buffer and fills a new, unattached instance
		 * through readNBT, passing null for the capability and side, which the storage does not
		 * read.
		 */
		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		/**
		 * Sending side: keeps a reference to the caller's instance rather than a copy.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Encoder registered in the constructor. The cast is needed because writeNBT is declared
		 * to return INBT, though this storage always builds a CompoundNBT.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		/**
		 * enqueueWork defers the copy to the main game thread instead of running it on the network
		 * thread.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only a client receiver copies anything; a message arriving on the server is
				// ignored.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// The target is the client's own player; if it has no capability, the values
					// land in a throwaway default and are dropped.
					PlayerVariables variables = Minecraft.func_71410_x().field_71439_g
							.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					// Copies into the existing capability instance instead of swapping it, so
					// references already held to it see the new values. Unlike clonePlayer,
					// PlayerCounter is copied here unconditionally.
					variables.MCCCoins = message.data.MCCCoins;
					variables.ShopItem1 = message.data.ShopItem1;
					variables.CasinoSlot1 = message.data.CasinoSlot1;
					variables.DeathDimension = message.data.DeathDimension;
					variables.CasinoSlot2 = message.data.CasinoSlot2;
					variables.CriticalHits = message.data.CriticalHits;
					variables.CasinoSlot3 = message.data.CasinoSlot3;
					variables.News2 = message.data.News2;
					variables.PlayerName = message.data.PlayerName;
					variables.Messages = message.data.Messages;
					variables.Sleep = message.data.Sleep;
					variables.Advancements = message.data.Advancements;
					variables.News1 = message.data.News1;
					variables.XPLevel = message.data.XPLevel;
					variables.ItemMainHand = message.data.ItemMainHand;
					variables.ItemOffHand = message.data.ItemOffHand;
					variables.SaveLocX = message.data.SaveLocX;
					variables.GameMode = message.data.GameMode;
					variables.News3 = message.data.News3;
					variables.Armor = message.data.Armor;
					variables.News4 = message.data.News4;
					variables.News5 = message.data.News5;
					variables.Health = message.data.Health;
					variables.News6 = message.data.News6;
					variables.SessionKey = message.data.SessionKey;
					variables.News7 = message.data.News7;
					variables.EncryptKey = message.data.EncryptKey;
					variables.News8 = message.data.News8;
					variables.News9 = message.data.News9;
					variables.News10 = message.data.News10;
					variables.News11 = message.data.News11;
					variables.News12 = message.data.News12;
					variables.IsRegistered = message.data.IsRegistered;
					variables.PushNot1 = message.data.PushNot1;
					variables.PushNot2 = message.data.PushNot2;
					variables.PushNot3 = message.data.PushNot3;
					variables.PushNot4 = message.data.PushNot4;
					variables.DeathX = message.data.DeathX;
					variables.DeathCounter = message.data.DeathCounter;
					variables.DeathY = message.data.DeathY;
					variables.DeathZ = message.data.DeathZ;
					variables.Dimension = message.data.Dimension;
					variables.SaveLocY = message.data.SaveLocY;
					variables.SaveLocZ = message.data.SaveLocZ;
					variables.CheckHome = message.data.CheckHome;
					variables.SaveHealth = message.data.SaveHealth;
					variables.SaveFood = message.data.SaveFood;
					variables.SpawnProtection = message.data.SpawnProtection;
					variables.ShopItem2 = message.data.ShopItem2;
					variables.ShopItem3 = message.data.ShopItem3;
					variables.ShopItem4 = message.data.ShopItem4;
					variables.ShopItemPrice = message.data.ShopItemPrice;
					variables.ShopItemPrice2 = message.data.ShopItemPrice2;
					variables.ShopItemPrice3 = message.data.ShopItemPrice3;
					variables.ShopItemPrice4 = message.data.ShopItemPrice4;
					variables.ShopItemName = message.data.ShopItemName;
					variables.ShopItemName2 = message.data.ShopItemName2;
					variables.ShopItemName3 = message.data.ShopItemName3;
					variables.ShopItemName4 = message.data.ShopItemName4;
					variables.PlayerWatchMCC = message.data.PlayerWatchMCC;
					variables.PlayerWatchSleep = message.data.PlayerWatchSleep;
					variables.PlayerWatchMessages = message.data.PlayerWatchMessages;
					variables.PlayerWatchXPLevel = message.data.PlayerWatchXPLevel;
					variables.PlayerWatchDeaths = message.data.PlayerWatchDeaths;
					variables.PlayerWatchAdv = message.data.PlayerWatchAdv;
					variables.PlayerWatchDeathX = message.data.PlayerWatchDeathX;
					variables.PlayerWatchDeathZ = message.data.PlayerWatchDeathZ;
					variables.PlayerWatchDeathY = message.data.PlayerWatchDeathY;
					variables.PlayerWatchDeathDimension = message.data.PlayerWatchDeathDimension;
					variables.PlayerWatchName = message.data.PlayerWatchName;
					variables.AbilityCooldown = message.data.AbilityCooldown;
					variables.TeamEnder = message.data.TeamEnder;
					variables.TeamHoglin = message.data.TeamHoglin;
					variables.TeamPhantom = message.data.TeamPhantom;
					variables.TeamOcean = message.data.TeamOcean;
					variables.TeamAbyss = message.data.TeamAbyss;
					variables.CoolDownTimer = message.data.CoolDownTimer;
					variables.Ability2Cooldown = message.data.Ability2Cooldown;
					variables.PlayerCounter = message.data.PlayerCounter;
					variables.Mana = message.data.Mana;
					variables.EA_Mode = message.data.EA_Mode;
					variables.FirstJoin = message.data.FirstJoin;
				}
			});
			// Called right away, outside the queued work, so the packet counts as handled before
			// the field copy has run, and also when nothing is copied.
			context.setPacketHandled(true);
		}
	}
}
