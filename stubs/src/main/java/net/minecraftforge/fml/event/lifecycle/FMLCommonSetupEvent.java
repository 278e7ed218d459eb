// Stand-in of Forge 36 for AuthMeX, not Forge: the common setup, after the registries.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
