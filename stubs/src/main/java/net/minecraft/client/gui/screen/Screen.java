// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a screen, with its buttons and other widgets.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui implements IGuiEventListener {
	protected Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_;
	public final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
	private final List<Widget> buttons = new ArrayList<>();

	protected Screen(ITextComponent title) {
	}

	protected <T extends Widget> T func_230480_a_(T button) {
		buttons.add(button);
		field_230705_e_.add(button);
		return button;
	}

	public void func_230446_a_(MatrixStack matrixStack) {
	}

	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		for (Widget button : buttons)
			button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	/**
	 * Keeps neither width nor height and calls no init() afterwards, unlike Minecraft's Screen,
	 * which stores the size and then runs init().
	 */
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		field_230706_i_ = minecraft;
		field_230712_o_ = minecraft.field_71466_p;
		buttons.clear();
		field_230705_e_.clear();
	}

	public void func_231023_e_() {
	}

	public void func_231164_f_() {
	}
}
