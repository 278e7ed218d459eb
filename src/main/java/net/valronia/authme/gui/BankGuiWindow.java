/*
 * Shows a client-only bank panel with the player's coin balance, name and session key, plus four
 * payout buttons for fixed amounts. Construction, background drawing, Escape handling and the flag
 * toggled on setup and close follow the same pattern as AccountGuiGuiWindow. The buttons are
 * created in func_231158_b_. Each one sends its index and the container's x, y and z to the server
 * through AuthmeMod.PACKET_HANDLER, and also runs BankGui.handleButtonAction locally with the same
 * arguments. What a payout actually does is decided in that handler, not in this screen.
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
import net.valronia.authme.AuthmeModVariables;

@OnlyIn(Dist.CLIENT)
public class BankGuiWindow extends ContainerScreen<BankGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	private static final HashMap guistate = BankGui.guistate;

	/**
	 * Copies the container's coordinates and player; the button callbacks later send those x, y
	 * and z values with every press.
	 */
	public BankGuiWindow(BankGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("authme:textures/authmeguidark.png"));
		// Same 440 by 248 texture at the same -144, -86 offset as the account screen, so both
		// panels line up.
		this.func_238463_a_(ms, this.field_147003_i-144, this.field_147009_r-86, 0, 0, 440, 248, 440, 248);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the Escape key: close the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			// Consuming Escape keeps it away from the superclass; other keys pass through.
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
		this.field_230712_o_.func_238421_b_(ms, "Bank", -132, -74, -1);
		// The balance is read fresh every frame, falling back to a default PlayerVariables when
		// the capability is absent. The (int) cast drops any fraction, and a colour code resets to
		// white before the unit.
		this.field_230712_o_.func_238421_b_(ms,
				("Bank:\u00a7d " + (int) (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).MCCCoins + " \u00a7fMCCs"), 29, -74, -1);
		// Labels pair up by x: each amount at y 114 sits under a Payout heading at y 105 with the
		// same x. For example, x 110 carries 100 MCC and is also where button index 2 sits.
		this.field_230712_o_.func_238421_b_(ms, "\u00a7b1\u00a7f MCC", -105, 114, -1);
		this.field_230712_o_.func_238421_b_(ms, "Payout:", -105, 105, -1);
		this.field_230712_o_.func_238421_b_(ms, "\u00a7b50\u00a7f MCC", 2, 114, -1);
		this.field_230712_o_.func_238421_b_(ms, "Payout:", 110, 105, -1);
		this.field_230712_o_.func_238421_b_(ms, "Payout:", 218, 105, -1);
		this.field_230712_o_.func_238421_b_(ms, "Payout:", 2, 105, -1);
		this.field_230712_o_.func_238421_b_(ms, "\u00a7b100\u00a7f MCC", 110, 114, -1);
		this.field_230712_o_.func_238421_b_(ms, "\u00a7b500\u00a7f MCC", 218, 114, -1);
		this.field_230712_o_.func_238421_b_(ms,
				("Player:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).PlayerName + ""), -132, -56, -1);
		// Card Token prints the same SessionKey field that the account screen labels Session Key.
		this.field_230712_o_.func_238421_b_(ms,
				("Card Token:\u00a7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).SessionKey + ""), -132,
				-47, -1);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the flag that func_231158_b_ sets, so the two calls must stay paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons are added after super, so their positions use the field_147003_i and
		// field_147009_r values the superclass setup has just computed. A y offset of 123 places
		// each 40 by 20 button just below its amount label at 114.
		this.func_230480_a_(new Button(this.field_147003_i + -105, this.field_147009_r + 123, 40, 20,
				new StringTextComponent("PAYOUT"), e -> {
					// The index is the only thing that distinguishes the four buttons, matching
					// them to the labels above: 0 under 1 MCC, 1 under 50, 2 under 100, 3 under
					// 500. The packet and the local call carry identical arguments.
					AuthmeMod.PACKET_HANDLER.sendToServer(new BankGui.ButtonPressedMessage(0, x, y, z));
					BankGui.handleButtonAction(entity, 0, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 2, this.field_147009_r + 123, 40, 20,
				new StringTextComponent("PAYOUT"), e -> {
					AuthmeMod.PACKET_HANDLER.sendToServer(new BankGui.ButtonPressedMessage(1, x, y, z));
					BankGui.handleButtonAction(entity, 1, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 110, this.field_147009_r + 123, 40, 20,
				new StringTextComponent("PAYOUT"), e -> {
					AuthmeMod.PACKET_HANDLER.sendToServer(new BankGui.ButtonPressedMessage(2, x, y, z));
					BankGui.handleButtonAction(entity, 2, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 218, this.field_147009_r + 123, 40, 20,
				new StringTextComponent("PAYOUT"), e -> {
					AuthmeMod.PACKET_HANDLER.sendToServer(new BankGui.ButtonPressedMessage(3, x, y, z));
					BankGui.handleButtonAction(entity, 3, x, y, z);
				}));
	}
}
