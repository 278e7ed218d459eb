/*
 * Client-only container screen that asks a returning player for a password. It shows a greeting
 * with the player's name, a title, and a news panel of twelve lines read from the player's
 * capability data. Below these sit a masked password field and two buttons. func_231158_b_ creates
 * the field that the draw, tick and key overrides later dereference, so it must run before them.
 * Each button sends a ButtonPressedMessage with its index and the container's x, y, z to the
 * server and also runs LoginGui.handleButtonAction locally with the same values.
 */
package net.valronia.authme.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.valronia.authme.AuthmeMod;
import net.valronia.authme.AuthmeModVariables;

/**
 * Present only on the client side; the world, position and player it works with are all taken from
 * the container it is built for.
 */
@OnlyIn(Dist.CLIENT)
public class LoginGuiWindow extends ContainerScreen<LoginGui.GuiContainerMod> {
	private World world;
	/**
	 * Copied once from the container and passed unchanged in every ButtonPressedMessage and
	 * handleButtonAction call.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as LoginGui.guistate, not a copy, so a put here is visible
	 * through LoginGui.
	 */
	private static final HashMap guistate = LoginGui.guistate;
	/**
	 * Null until func_231158_b_ runs; each later call of that method replaces it with a new
	 * widget.
	 */
	TextFieldWidget login;

	public LoginGuiWindow(LoginGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values are fixed here, and nothing else in this class changes them.
		this.field_146999_f = 150;
		this.field_147000_g = 75;
	}

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Drawing order matters: the call on ms alone comes first, then the superclass, then the
		// mouse-position call, and the password field last so it is painted after all of them.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
		login.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to full white and opacity with default blending so the PNG's alpha is
		// honoured; blending is turned off again after the draw so later drawing is not affected.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("authme:textures/authmeguidark.png"));
		// The 440 by 248 image is placed 144 left and 86 up from the inherited origin fields, the
		// same origin that the field and button positions in func_231158_b_ are measured from.
		this.func_238463_a_(ms, this.field_147003_i - 144, this.field_147009_r - 86, 0, 0, 440, 248, 440, 248);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 never reaches the text field: it calls func_71053_j on the client player
		// and reports the key as handled.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		// While this check is true the field alone receives the key and its result is returned, so
		// the superclass never sees it.
		if (login.func_230999_j_())
			return login.func_231046_a_(key, b, c);
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		// Advances the field once per tick, after the superclass tick.
		login.func_146178_a();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The capability is looked up anew for every line; if the player has none, a fresh default
		// PlayerVariables is used, so drawing does not fail. The two section-sign codes switch
		// style just before the name and back just after it.
		this.field_230712_o_.func_238421_b_(ms, "Welcome back" + "\u00A7b " + (entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).PlayerName + "\u00A7f" + "!", -132, 87, -1);
		this.field_230712_o_.func_238421_b_(ms, "THE ABYSS: OFFICIAL SERVER", -132, -74, -13369396);
		this.field_230712_o_.func_238421_b_(ms, "\u00A7bNews:", -132, -56, -1);
		// News1 to News12 are drawn at x -132 with y -38, -29, -20, -11, -2, then 6, 15 and on to
		// 60. Each value is concatenated with empty strings, so a null value would print as
		// "null".
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News1) + "", -132, -38, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News2) + "", -132, -29, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News3) + "", -132, -20, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News4) + "", -132, -11, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News5) + "", -132, -2, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News6) + "", -132, 6, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News7) + "", -132, 15, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News8) + "", -132, 24, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News9) + "", -132, 33, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News10) + "", -132, 42, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News11) + "", -132, 51, -1);
		this.field_230712_o_.func_238421_b_(ms, "" + ((entity.getCapability(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new AuthmeModVariables.PlayerVariables())).News12) + "", -132, 60, -1);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true passed to func_197967_a in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Paired with the false passed in func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// Placed 2 right and 134 down from the inherited origin, 120 wide and 20 high, on the same
		// row as both buttons.
		this.login = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 2, this.field_147009_r + 134, 120, 20, new StringTextComponent("enter password")) {
			{
				this.func_195612_c("enter password");
				// The formatter masks the displayed text only: typing "abc" shows "***" while the
				// stored text stays "abc".
				this.func_195607_a((text, index) -> IReorderingProcessor.func_242239_a(text.replaceAll(".", "*"), Style.field_240709_b_));
			}

			@Override
			public void func_146191_b(String text) {
				// After the text changes, the hint is shown only when the field is empty and
				// cleared otherwise; the cursor override repeats the same check.
				super.func_146191_b(text);
				if (0 == func_146179_b().length()) {
					this.func_195612_c("enter password");
				} else
					this.func_195612_c(null);
			}

			@Override
			public void func_146190_e(int cursor) {
				super.func_146190_e(cursor);
				if (0 == func_146179_b().length()) {
					this.func_195612_c("enter password");
				} else
					this.func_195612_c(null);
			}
		};
		guistate.put("text:login", login);
		// Allows up to 32767 characters.
		this.login.func_146203_f(32767);
		this.field_230705_e_.add(this.login);
		// Index 0 goes to the server and to the local handler with the same position; the Leave
		// button repeats this with index 1.
		this.func_230480_a_(new Button(this.field_147003_i - 132, this.field_147009_r + 134, 65, 20, new StringTextComponent("Login"), e -> {
			AuthmeMod.PACKET_HANDLER.sendToServer(new LoginGui.ButtonPressedMessage(0, x, y, z));
			LoginGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 60, this.field_147009_r + 134, 55, 20, new StringTextComponent("Leave"), e -> {
			AuthmeMod.PACKET_HANDLER.sendToServer(new LoginGui.ButtonPressedMessage(1, x, y, z));
			LoginGui.handleButtonAction(entity, 1, x, y, z);
		}));
	}

}
