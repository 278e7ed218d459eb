// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: who runs a command.
package net.minecraft.command;

public interface ICommandSource {
	ICommandSource field_213139_a_ = new ICommandSource() {
	};
}
