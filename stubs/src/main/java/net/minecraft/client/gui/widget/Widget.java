// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a widget, drawn as its label in brackets.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
	private final ITextComponent message;

	public Widget(int x, int y, int width, int height, ITextComponent title) {
		this.message = title;
	}

	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrixStack, "[" + func_230458_i_().getString() + "]", 0, 0, -1);
	}

	public ITextComponent func_230458_i_() {
		return message;
	}

	// the stand-in has no mouse to give a widget the focus
	public boolean func_230999_j_() {
		return false;
	}
}
