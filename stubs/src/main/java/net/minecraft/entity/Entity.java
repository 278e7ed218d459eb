// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: an entity with a name and the capabilities Forge attaches
// when it is made. The stand-in's entities stand at the world's spawn and do not move.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	public World field_70170_p;
	private final String name;
	// host: the prefix of the entity's team, which its display name shows before its name (the stand-in has no /team)
	public String teamPrefix = "";
	private final double posX = 0, posY = 64, posZ = 0;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public Entity(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public ITextComponent func_200200_C_() {
		return new StringTextComponent(name);
	}

	public ITextComponent func_145748_c_() {
		// Only the team prefix is added here; the game's display name also carries the team's
		// suffix and colour.
		return new StringTextComponent(teamPrefix + name);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> value = provider.getCapability(cap, side);
			if (value.isPresent())
				return value;
		}
		return LazyOptional.empty();
	}

	// host: the capabilities saved with the entity, by their names
	public Map<ResourceLocation, INBT> serializeCaps() {
		Map<ResourceLocation, INBT> saved = new LinkedHashMap<>();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable)
				saved.put(key, ((ICapabilitySerializable<?>) provider).serializeNBT());
		});
		return saved;
	}

	@SuppressWarnings("unchecked")
	public void deserializeCaps(Map<ResourceLocation, INBT> saved) {
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable && saved.containsKey(key))
				((ICapabilitySerializable<INBT>) provider).deserializeNBT(saved.get(key));
		});
	}
}
