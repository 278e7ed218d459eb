// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the start. It loads the mod, starts the integrated server
// and plays the player from standard input, printing what the player would see. Its player is an operator
// (permission level 4), as the host of a single-player world with cheats is. Tests drive it through run(line).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

public class Main {
	private static final String HELP = "Commands: join <name>, type <text>, click <label> [n], esc, screen, /<command ...>, use <item id>, inv, "
			+ "tick [n], die, leave, quit";
	private static Main instance;
	public final MinecraftServer server;
	private final Minecraft mc = Minecraft.func_71410_x();

	private Main(MinecraftServer server) {
		this.server = server;
	}

	// loads the mod and starts the server, once a process
	public static synchronized Main start() throws Exception {
		if (instance == null) {
			ModLoader.loadMods();
			instance = new Main(new MinecraftServer());
		}
		return instance;
	}

	/**
	 * The game's main parses launch options and opens a window; this one reads console lines from
	 * standard input until quit or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		Main main = start();
		main.mc.print("AuthMeX on the Minecraft stand-in. " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			try {
				main.execute(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	// runs one console line and returns what the player saw
	public String run(String line) {
		int from = mc.printed.size();
		execute(line);
		return String.join("\n", mc.printed.subList(from, mc.printed.size()));
	}

	/**
	 * Stands in for the game's key and mouse input with one word command. Afterwards the queued
	 * packets are flushed, and a screen opened during the command is printed once.
	 */
	private void execute(String line) {
		String[] words = line.split(" +", 2);
		String command = words[0];
		String rest = words.length > 1 ? words[1] : "";
		ServerPlayNetHandler connection = NetworkManager.connection();
		if (command.equals("join") && !rest.isEmpty()) {
			if (connection != null)
				mc.print("Already in the world as " + connection.player.func_200200_C_().getString());
			else
				server.func_184103_al().login(rest);
		} else if (connection == null) {
			mc.print("Not in a world: join <name> first. " + HELP);
		} else if (command.startsWith("/")) {
			server.func_195571_aL().func_197059_a(source(connection.player), line);
		} else if (mc.field_71462_r == null && (command.equals("type") || command.equals("click") || command.equals("esc"))) {
			mc.print("No screen is open");
		} else if (command.equals("type")) {
			TextFieldWidget field = (TextFieldWidget) mc.field_71462_r.field_230705_e_.stream().filter(widget -> widget instanceof TextFieldWidget)
					.findFirst().orElse(null);
			if (field == null) {
				mc.print("The screen has no text field");
			} else {
				// Typing first presses Ctrl+A, so the typed text replaces whatever the field held.
				field.func_231046_a_(65, 0, 2);
				field.func_146191_b(rest);
			}
		} else if (command.equals("click")) {
			click(rest);
		} else if (command.equals("esc")) {
			mc.field_71462_r.func_231046_a_(256, 0, 0);
		} else if (command.equals("screen")) {
			if (mc.field_71462_r == null)
				mc.print("No screen is open");
			else
				mc.printScreen();
		} else if (command.equals("use")) {
			use(connection.player, rest);
		} else if (command.equals("inv")) {
			List<String> stacks = connection.player.field_71071_by.stacks.stream().filter(stack -> stack.func_190916_E() > 0)
					.map(stack -> stack.func_77973_b().getRegistryName() + " x" + stack.func_190916_E()).collect(Collectors.toList());
			mc.print(stacks.isEmpty() ? "The inventory is empty" : String.join("\n", stacks));
			connection.player.field_70170_p.dropped
					.forEach(stack -> mc.print("On the ground: " + stack.func_77973_b().getRegistryName() + " x" + stack.func_190916_E()));
		} else if (command.equals("tick")) {
			for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
				server.tick();
				mc.tick();
				NetworkManager.flush();
			}
		} else if (command.equals("die")) {
			server.func_184103_al().respawn(connection.player);
		} else if (command.equals("leave")) {
			NetworkManager.disconnect(() -> mc.disconnected(null));
			server.func_184103_al().logout(connection.player);
		} else {
			mc.print("Unknown: " + line + ". " + HELP);
		}
		NetworkManager.flush();
		if (mc.opened && mc.field_71462_r != null)
			mc.printScreen();
		mc.opened = false;
	}

	// "click PAYOUT 4": the fourth button labelled PAYOUT
	private void click(String rest) {
		String label = rest.replaceAll(" +\\d+$", "");
		int n = label.equals(rest) ? 1 : Integer.parseInt(rest.substring(label.length()).trim());
		List<Button> buttons = mc.field_71462_r.field_230705_e_.stream().filter(widget -> widget instanceof Button).map(widget -> (Button) widget)
				.filter(button -> button.func_230458_i_().getString().equalsIgnoreCase(label)).collect(Collectors.toList());
		if (n < 1 || n > buttons.size())
			mc.print("The screen has no button " + rest);
		else
			buttons.get(n - 1).func_230930_b_();
	}

	// holds the first stack of that item and right-clicks it, on the server
	private void use(ServerPlayerEntity player, String id) {
		List<ItemStack> stacks = player.field_71071_by.stacks;
		for (int slot = 0; slot < stacks.size(); slot++) {
			ItemStack stack = stacks.get(slot);
			if (stack.func_190916_E() > 0 && stack.func_77973_b().getRegistryName().toString().equals(id)) {
				player.field_71071_by.selected = slot;
				stack.func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
				return;
			}
		}
		mc.print("No " + id + " in the inventory");
	}

	private CommandSource source(ServerPlayerEntity player) {
		return new CommandSource(player, new Vector3d(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()),
				Vector2f.field_189974_a, (ServerWorld) player.field_70170_p, server.permissionLevel, player.func_200200_C_().getString(),
				player.func_145748_c_(), server, player);
	}
}
