/*
 * Adds /watchplayer, which takes one word argument called name and is open only to sources for
 * which func_197034_c(2) holds. On execution it splits the raw input on whitespace into a map of
 * numbered parameters. It then passes that map, together with the source's world, position
 * components and entity, to WatchPlayerStatsProcedure.
 */
package net.valronia.authme.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valronia.authme.AuthmeModElements;
import net.valronia.authme.procedures.WatchPlayerStatsProcedure;

@AuthmeModElements.ModElement.Tag
public class WatchplayerCommand extends AuthmeModElements.ModElement {
	public WatchplayerCommand(AuthmeModElements instance) {
		super(instance, 23);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(customCommand());
	}

	private LiteralArgumentBuilder<CommandSource> customCommand() {
		// Only the argument node has executes, so the literal alone is not runnable and the name
		// word is required.
		return Commands.func_197057_a("watchplayer").requires(s -> s.func_197034_c(2))
				.then(Commands.func_197056_a("name", StringArgumentType.word()).executes(this::execute));
	}

	private int execute(CommandContext<CommandSource> ctx) {
		ServerWorld world = ctx.getSource().func_197023_e();
		double x = ctx.getSource().func_197036_d().func_82615_a();
		double y = ctx.getSource().func_197036_d().func_82617_b();
		double z = ctx.getSource().func_197036_d().func_82616_c();
		Entity entity = ctx.getSource().func_197022_f();
		HashMap<String, String> cmdparams = new HashMap<>();
		// A one-element array lets the lambda change the counter; starting at -1 skips the first
		// token, the command word itself.
		int[] index = {-1};
		// Example: the input "watchplayer abc" splits into two tokens and gives {"0": "abc"}; the
		// keys are decimal strings, not ints.
		Arrays.stream(ctx.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("entity", entity);
		$_dependencies.put("x", x);
		$_dependencies.put("y", y);
		$_dependencies.put("z", z);
		$_dependencies.put("world", world);
		// The parsed tokens reach the procedure as a map under cmdparams; the name argument is not
		// read through ctx here.
		$_dependencies.put("cmdparams", cmdparams);
		WatchPlayerStatsProcedure.executeProcedure($_dependencies);
		return 0;
	}
}
