/*
 * Draws a client-only panel of one player's stored account details and statistics on top of a
 * container screen. The constructor copies the world, coordinates and player from the container.
 * Each frame, func_230430_a_ paints the backdrop, then the superclass layers, then func_230459_a_;
 * the background hook binds one texture and the foreground hook reads every value from the
 * player's capability. Values are fetched again on every draw, so the panel follows changes
 * without any explicit refresh. Escape closes the screen, and the setup and close hooks switch the
 * same flag on and off.
 */
package net.valronia.authme.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.valronia.authme.AuthmeModVariables;

@OnlyIn(Dist.CLIENT)
public class AccountGuiGuiWindow extends ContainerScreen<AccountGuiGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = AccountGuiGui.guistate;

	/**
	 * Takes the coordinates and player from the container so the labels read that player's data;
	 * field_146999_f and field_147000_g are fixed at 150 and 75 even though a larger texture is
	 * drawn later.
	 */
	public AccountGuiGuiWindow(AccountGuiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 150;
		this.field_147000_g = 75;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: the backdrop goes first, the superclass paints over it, and
		// func_230459_a_ runs last so its output stays on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white colour keeps the texture's own colours, and blending lets its transparent
		// pixels show through; blending is switched off afterwards so later drawing is unaffected.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("authme:textures/authmeguidark.png"));
		// Draws the full 440 by 248 texture from 144 left of and 86 above the point given by
		// field_147003_i and field_147009_r, so the panel spreads well beyond the 150 by 75 set in
		// the constructor.
		this.func_238463_a_(ms, this.field_147003_i-144, this.field_147009_r-86, 0, 0, 440, 248, 440, 248);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the Escape key: close the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			// Returning true consumes the key, so the superclass handler never sees Escape; every
			// other key falls through to it.
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Each label looks up the capability again; when it is absent, orElse supplies a new
		// default PlayerVariables, so defaults are shown instead of failing. The section-sign
		// codes recolour the text after them, and the trailing code returns to white before the
		// exclamation mark.
		this.field_230712_o_.func_238421_b_(ms, ("Hello \u00a7b" + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).PlayerName) + "\u00a7f!",
				-132, 87, -1);
		// Label coordinates are offsets from the same corner the background uses, so x = -132
		// lands 12 pixels inside the texture's left edge at -144.
		this.field_230712_o_.func_238421_b_(ms, "This statistics are only visible to you and the admins!",
				-132, 96, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Player:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).PlayerName + ""), -132, -74, -1);
		// The (int) cast drops any fractional part before concatenation, whereas XPLevel below is
		// printed exactly as stored.
		this.field_230712_o_.func_238421_b_(ms,
				("Deaths:\u00a7b " + (int) (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).DeathCounter + ""), 47, -38, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("XP Level:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).XPLevel + ""), 47, -2, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Bank:\u00a7d " + (int) (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins + " \u00a7fMCCs"), 29, -74, -1);
		// This heading at y -29 tops the last-death column: X, Y and Z at -20, -11 and -2, then
		// the death dimension at 6.
		this.field_230712_o_.func_238421_b_(ms, "Last Death:",
				-132, -29, -1);
		this.field_230712_o_.func_238421_b_(ms, "Account Information",
				182, -74, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Dimension:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).Dimension + ""), -132, -47, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("X:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).DeathX + ""), -132, -20, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Y:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).DeathY + ""), -132, -11, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Z:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).DeathZ + ""), -132, -2, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Dimension:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).DeathDimension + ""), -132, 6, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Messages:\u00a7b " + (int) (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).Messages + ""), 47, -11, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Sleep:\u00a7b " + (int) (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).Sleep + ""), 47, -20, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Advancements:\u00a7b " + (int) (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).Advancements + ""), 47, -29, -1);
		// This heading at x 47, y -47 tops the stats column, whose rows run from Deaths at -38
		// down to XP Level at -2.
		this.field_230712_o_.func_238421_b_(ms, "Player Stats:", 47, -47, -1);
		this.field_230712_o_.func_238421_b_(ms, "Informations:",
				-132, -56, -1);
		// Session and encryption keys sit at y 105 and 114, below the greeting lines at 87 and 96,
		// in the lower part of the texture.
		this.field_230712_o_.func_238421_b_(ms,
				("Session Key:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).SessionKey + ""), -132,
				105, -1);
		this.field_230712_o_
				.func_238421_b_(ms,
						("Encryption Key:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).EncryptKey + ""),
						-132, 114, -1);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Clears the flag on field_195559_v that func_231158_b_ sets, so the two calls must stay
		// paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Set after super finishes its setup; func_231164_f_ resets it when the screen closes.
		minecraft.field_195559_v.func_197967_a(true);
	}
}
