// Stand-in of Forge 36 for AuthMeX, not Forge: an event for one type, such as the registry event of items; a
// handler of Event<X> only hears the events of type X.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Type getGenericType() {
		return type;
	}
}
