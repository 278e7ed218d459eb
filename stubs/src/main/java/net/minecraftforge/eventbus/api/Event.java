// Stand-in of Forge 36 for AuthMeX, not Forge: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
