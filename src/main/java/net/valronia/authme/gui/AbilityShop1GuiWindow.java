/*
 * Client-side container screen for an ability shop that shows the same four Wanderer columns, each
 * with a price header, over the same layered panel, plus one "Change" button per column. The
 * world, position and player are copied from the AbilityShop1Gui container when the screen is
 * built. Rendering goes backdrop, panel textures, labels and buttons, then tooltips. Pressing a
 * button sends its column index 0 to 3 and the position to the server through
 * AbilityShop1Gui.ButtonPressedMessage, and it also calls AbilityShop1Gui.handleButtonAction on
 * the client. Key repeat is held on from init until the screen closes.
 */
package net.valronia.authme.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.valronia.authme.AuthmeMod;

/**
 * Marked client-only because it relies on rendering and keyboard classes that are absent on a
 * dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public class AbilityShop1GuiWindow extends ContainerScreen<AbilityShop1Gui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as AbilityShop1Gui.guistate rather than a separate copy.
	 */
	private static final HashMap guistate = AbilityShop1Gui.guistate;

	public AbilityShop1GuiWindow(AbilityShop1Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base init centres this 176 by 166 box, and both the panel textures and the buttons
		// are offset from its top-left corner.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	/**
	 * The backdrop is drawn before the base render, and tooltips after it, so that the layers
	 * stack correctly.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * The colour is reset to opaque white and blending is enabled before the textures are bound,
	 * so the panels are drawn untinted and keep their transparency.
	 */
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("authme:textures/ability_gui.png"));
		// The full 440 by 248 image starts 131 pixels left of and 41 pixels above the box origin,
		// so most of the panel lies outside the nominal 176-wide box.
		this.func_238463_a_(ms, this.field_147003_i - 131, this.field_147009_r - 41, 0, 0, 440, 248, 440, 248);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("authme:textures/authmex_ability_gui.png"));
		// This overlay is drawn after the base panel and one pixel further left. Blending is then
		// turned off again, so later draws are not affected.
		this.func_238463_a_(ms, this.field_147003_i - 132, this.field_147009_r - 41, 0, 0, 440, 248, 440, 248);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape (GLFW key 256) closes the container through the client player and consumes the
		// key. Any other key goes to the base handler.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	/**
	 * The base tick is the only per-tick work done here.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		
	}

	/**
	 * Positions are relative to the box origin, which is why the first column uses negative x. The
	 * columns sit at about -119, -14, 96 and 204, and lines are 9 pixels apart. The final int is
	 * the packed ARGB colour, with -1 giving opaque white.
	 */
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The section sign followed by b is a Minecraft formatting code that switches the colour
		// of the text after it, so the number and the unit are drawn in different colours.
		this.field_230712_o_.func_238421_b_(ms, "2000 §bMCCs", -118, -29, -1);
		this.field_230712_o_.func_238421_b_(ms, "Enderman:", -119, -11, -1);
		this.field_230712_o_.func_238421_b_(ms, "Hoglin:", -14, -11, -1);
		this.field_230712_o_.func_238421_b_(ms, "Phantom:", 96, -11, -1);
		this.field_230712_o_.func_238421_b_(ms, "Abyss:", 204, -11, -1);
		this.field_230712_o_.func_238421_b_(ms, "Buffs", -119, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "Special Ability", -119, 7, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Blink", -119, 16, -26113);
		this.field_230712_o_.func_238421_b_(ms, "+ Inv (Short)", -119, 25, -39169);
		this.field_230712_o_.func_238421_b_(ms, "+ 25% Speed", -119, 106, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 5% Resistence", -119, 115, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 5% Luck", -119, 124, -1);
		this.field_230712_o_.func_238421_b_(ms, "Special Ability", -14, 7, -1);
		this.field_230712_o_.func_238421_b_(ms, "Special Ability", 96, 7, -1);
		this.field_230712_o_.func_238421_b_(ms, "Special Ability", 204, 7, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Strength IV", -14, 16, -26215);
		this.field_230712_o_.func_238421_b_(ms, "+ Protection IV", -14, 34, -13159);
		this.field_230712_o_.func_238421_b_(ms, "Buffs", -14, 97, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Invisibility IV", 96, 16, -10027111);
		this.field_230712_o_.func_238421_b_(ms, "Buffs", 96, 106, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Speed II", 204, 16, -3342388);
		this.field_230712_o_.func_238421_b_(ms, "+ Luck I", 204, 25, -6684775);
		this.field_230712_o_.func_238421_b_(ms, "+ Regeneration I", 204, 34, -13057);
		this.field_230712_o_.func_238421_b_(ms, "- 10% Speed", -14, 133, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 10% Bow Damage", -14, 115, -1);
		this.field_230712_o_.func_238421_b_(ms, "- 5% Luck", -14, 142, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 10% Damage", 96, 115, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 5% Speed", 96, 124, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 5% Luck", 96, 133, -1);
		this.field_230712_o_.func_238421_b_(ms, "Buffs", 204, 106, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 5% Speed", 204, 115, -1);
		this.field_230712_o_.func_238421_b_(ms, "- 10% Damage", 204, 124, -1);
		this.field_230712_o_.func_238421_b_(ms, "- 10% Bow Damage", 204, 133, -1);
		this.field_230712_o_.func_238421_b_(ms, "Spec. Abil: X", -119, 151, -1);
		this.field_230712_o_.func_238421_b_(ms, "Spec. Abil: X", -11, 160, -1);
		this.field_230712_o_.func_238421_b_(ms, "Spec. Abil: X", 96, 151, -1);
		this.field_230712_o_.func_238421_b_(ms, "Spec. Abil: X", 204, 151, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Speed I", -119, 34, -3355393);
		this.field_230712_o_.func_238421_b_(ms, "+ Fire Prot. IV", -14, 25, -26215);
		this.field_230712_o_.func_238421_b_(ms, "+ Speed II", 96, 25, -3342388);
		this.field_230712_o_.func_238421_b_(ms, "+ Strength II", 96, 34, -6684724);
		this.field_230712_o_.func_238421_b_(ms, "Spec.2 Abil: Z", -119, 160, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ End. Legion", -119, 61, -39220);
		this.field_230712_o_.func_238421_b_(ms, "Special Ability 2", -119, 52, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 10% Damage", -14, 124, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 10% Resistence", -14, 106, -1);
		this.field_230712_o_.func_238421_b_(ms, "Extra Buffs", 96, 70, -1);
		this.field_230712_o_.func_238421_b_(ms, "Extra Buffs", -14, 52, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 5% Atk. Zombie", -14, 61, -13159);
		this.field_230712_o_.func_238421_b_(ms, "+ 5% Atk. Skeleton", -14, 70, -26215);
		this.field_230712_o_.func_238421_b_(ms, "+ 15% Atk. Animals", -14, 79, -13108);
		this.field_230712_o_.func_238421_b_(ms, "+ 10% Atk. Zombie", 96, 79, -6684724);
		this.field_230712_o_.func_238421_b_(ms, "+ 10% Atk. Animals", 96, 88, -3342388);
		this.field_230712_o_.func_238421_b_(ms, "Extra Buffs", 204, 79, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ 10% Def. Mobs", 204, 88, -3355393);
		// These are the price headers for the other three columns, on the same row at y = -29 as
		// the first.
		this.field_230712_o_.func_238421_b_(ms, "2000 §bMCCs", -14, -29, -1);
		this.field_230712_o_.func_238421_b_(ms, "2000 §bMCCs", 97, -29, -1);
		this.field_230712_o_.func_238421_b_(ms, "2000 §bMCCs", 204, -29, -1);
		this.field_230712_o_.func_238421_b_(ms, "Special Ability 2", 204, 52, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Strike Light", 204, 61, -10027060);
		this.field_230712_o_.func_238421_b_(ms, "Spec.2 Abil: Z", 204, 160, -1);
		this.field_230712_o_.func_238421_b_(ms, "Special Ability 2", 96, 52, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Venom", 96, 61, -10027162);
		this.field_230712_o_.func_238421_b_(ms, "Spec.2 Abil: Z", 96, 160, -1);
		this.field_230712_o_.func_238421_b_(ms, "+ Dodge Arrows", -119, 133, -1);
	}

	/**
	 * The base close runs first, then key repeat is disabled so it does not stay on after the shop
	 * is gone.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Key repeat is enabled here for as long as the screen stays open.
		minecraft.field_195559_v.func_197967_a(true);
		// All four buttons share the label "Change", so only their index 0 to 3 and their x
		// offsets (-107, 2, 112, 217) tell them apart. They sit 178 below the origin, under the
		// matching columns.
		this.func_230480_a_(new Button(this.field_147003_i + -107, this.field_147009_r + 178, 65, 20, new StringTextComponent("Change"), e -> {
			// The server gets the pressed index together with the container's position.
			AuthmeMod.PACKET_HANDLER.sendToServer(new AbilityShop1Gui.ButtonPressedMessage(0, x, y, z));
			// The handler is also called at once on the client with the same index, player and
			// position.
			AbilityShop1Gui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 2, this.field_147009_r + 178, 65, 20, new StringTextComponent("Change"), e -> {
			AuthmeMod.PACKET_HANDLER.sendToServer(new AbilityShop1Gui.ButtonPressedMessage(1, x, y, z));
			AbilityShop1Gui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 112, this.field_147009_r + 178, 65, 20, new StringTextComponent("Change"), e -> {
			AuthmeMod.PACKET_HANDLER.sendToServer(new AbilityShop1Gui.ButtonPressedMessage(2, x, y, z));
			AbilityShop1Gui.handleButtonAction(entity, 2, x, y, z);
		}));
		// The rightmost button, index 3, belongs to the Abyss column, whose labels start at x =
		// 204.
		this.func_230480_a_(new Button(this.field_147003_i + 217, this.field_147009_r + 178, 65, 20, new StringTextComponent("Change"), e -> {
			AuthmeMod.PACKET_HANDLER.sendToServer(new AbilityShop1Gui.ButtonPressedMessage(3, x, y, z));
			AbilityShop1Gui.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
