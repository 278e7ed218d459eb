// Stand-in of Forge 36 for AuthMeX, not Forge: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	// an object: its @SubscribeEvent instance methods; a class: its static ones
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> consumer);

	boolean post(Event event);
}
