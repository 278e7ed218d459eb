// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a text field, drawn as {text<suggestion>}, the text as its
// formatter gives it. Typing replaces the selection; Ctrl+A selects all.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;

public class TextFieldWidget extends Widget {
	private String text = "";
	private int maxStringLength = 32;
	private int cursorPosition;
	private int selectionEnd;
	private String suggestion;
	private BiFunction<String, Integer, IReorderingProcessor> formatter = (text, index) -> IReorderingProcessor.func_242239_a(text,
			Style.field_240709_b_);

	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
		super(x, y, width, height, title);
	}

	public String func_146179_b() {
		return text;
	}

	/**
	 * Writes the text as given; unlike the game, no character filter, validator or responder runs.
	 */
	public void func_146191_b(String textToWrite) {
		int start = Math.min(cursorPosition, selectionEnd);
		int end = Math.max(cursorPosition, selectionEnd);
		String written = textToWrite.substring(0, Math.min(textToWrite.length(), maxStringLength - text.length() + end - start));
		text = text.substring(0, start) + written + text.substring(end);
		func_146190_e(start + written.length());
	}

	public void func_146190_e(int position) {
		cursorPosition = selectionEnd = Math.max(0, Math.min(position, text.length()));
	}

	public void func_195612_c(String suggestion) {
		this.suggestion = suggestion;
	}

	public void func_195607_a(BiFunction<String, Integer, IReorderingProcessor> formatter) {
		this.formatter = formatter;
	}

	public void func_146203_f(int length) {
		maxStringLength = length;
	}

	public void func_146178_a() {
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Only Ctrl+A is handled, with no focus check. Backspace, arrows, copy and paste, which
		// the game handles, are ignored.
		if (keyCode != 65 || (modifiers & 2) == 0)
			return false;
		cursorPosition = text.length();
		selectionEnd = 0;
		return true;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrixStack,
				"{" + formatter.apply(text, 0).drawn() + (suggestion == null ? "" : "<" + suggestion + ">") + "}", 0, 0, -1);
	}
}
