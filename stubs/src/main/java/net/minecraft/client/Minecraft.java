// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the client, with its own world and player apart from the
// server's. It shows the player what the game would, as printed lines: each screen that opens (its class name,
// then what it drew), chat and action-bar lines, and a disconnect's reason.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientPlayerEntity field_71439_g;
	public Screen field_71462_r;
	public final KeyboardListener field_195559_v = new KeyboardListener();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final TextureManager textureManager = new TextureManager();
	// every line shown to the player, and where it is printed
	public final List<String> printed = new ArrayList<>();
	public PrintStream out = System.out;
	// a screen opened since the console last printed one: it is printed once the packets have been handled, as the game
	// draws it again each frame
	public boolean opened;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public void func_147108_a(Screen screen) {
		Screen old = field_71462_r;
		if (old != null)
			old.func_231164_f_();
		field_71462_r = screen;
		// A null screen with no world opens nothing here, while the game then shows its main menu.
		if (screen != null) {
			// The size is fixed at 427x240, while the game passes the window's scaled size.
			screen.func_231158_b_(this, 427, 240);
			opened = true;
		} else if (old != null) {
			print("(screen closed)");
		}
	}

	public void printScreen() {
		field_71466_p.drawn.clear();
		field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
		print("== " + field_71462_r.getClass().getSimpleName() + " ==");
		new ArrayList<>(field_71466_p.drawn).forEach(this::print);
	}

	// a line as the player sees it, without formatting codes
	public void print(String line) {
		line = line.replaceAll("\u00A7.", "");
		printed.add(line);
		if (out != null)
			out.println(line);
	}

	public void joinWorld(String name) {
		field_71439_g = new ClientPlayerEntity(new ClientWorld(), name);
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(field_71439_g, field_71439_g.field_70170_p));
		print("Joined the world as " + name);
	}

	// the client makes a new player entity too, whose capabilities start anew
	public void respawn() {
		func_147108_a(null);
		field_71439_g = new ClientPlayerEntity((ClientWorld) field_71439_g.field_70170_p, field_71439_g.func_200200_C_().getString());
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(field_71439_g, field_71439_g.field_70170_p));
		print("You died and respawned");
	}

	// reason: null when the player left
	public void disconnected(ITextComponent reason) {
		func_147108_a(null);
		field_71439_g = null;
		print(reason == null ? "Left the world" : "Disconnected: " + reason.getString());
	}

	public void tick() {
		if (field_71462_r != null)
			field_71462_r.func_231023_e_();
	}
}
