// Stand-in of Forge 36 for AuthMeX, not Forge: the client setup, after the common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
