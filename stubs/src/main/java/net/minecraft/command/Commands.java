// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the server's commands. Of vanilla's it has only
// "give <player> <item> [count]": a mod's item by its registry name, or a "minecraft:" id as a plain item; what the
// inventory cannot hold is dropped at the player's feet.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
	private final Map<ResourceLocation, Item> vanillaItems = new HashMap<>();

	public Commands() {
		// Vanilla's give takes a player selector, an item argument and a count of at least 1. Here
		// all three are plain words, so a count of 0 or below gets through.
		dispatcher.register(func_197057_a("give").requires(source -> source.func_197034_c(2))
				.then(func_197056_a("targets", StringArgumentType.word()).then(func_197056_a("item", StringArgumentType.word())
						.executes(context -> give(context, "1")).then(func_197056_a("count", StringArgumentType.word())
								.executes(context -> give(context, StringArgumentType.getString(context, "count")))))));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	// a command as typed, with or without its "/"; an error is told to the source
	public int func_197059_a(CommandSource source, String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.sendFeedback(e.getMessage());
			return 0;
		}
	}

	private int give(CommandContext<CommandSource> context, String count) throws CommandSyntaxException {
		String name = StringArgumentType.getString(context, "targets");
		ServerPlayerEntity target = ServerLifecycleHooks.getCurrentServer().func_184103_al().getPlayers().stream()
				.filter(player -> player.func_200200_C_().getString().equals(name)).findFirst()
				.orElseThrow(() -> new CommandSyntaxException("No player was found"));
		ResourceLocation id = new ResourceLocation(StringArgumentType.getString(context, "item"));
		Item item = ForgeRegistries.ITEMS.getValue(id);
		if (item == null && id.toString().startsWith("minecraft:"))
			item = vanillaItems.computeIfAbsent(id, key -> new Item(new Item.Properties()).setRegistryName(key.toString()));
		if (item == null)
			throw new CommandSyntaxException("Unknown item '" + id + "'");
		int amount;
		try {
			amount = Integer.parseInt(count);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid integer '" + count + "'");
		}
		ItemHandlerHelper.giveItemToPlayer(target, new ItemStack(item, amount));
		context.getSource().sendFeedback("Gave " + amount + " [" + id + "] to " + name);
		return 1;
	}
}
