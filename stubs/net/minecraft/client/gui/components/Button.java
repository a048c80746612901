// Stand-in for the game's Button: label, bounds, action, builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Button {
    public final Component message; final OnPress onPress; public int x, y, width, height;
    Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    /**
     * Runs the action directly, skipping the active and visible checks the game makes on a mouse
     * click.
     */
    public void press() { onPress.onPress(this); }
    public void render(GuiGraphics g) { g.fill(x, y, width, height, 0xFF505A64); g.m_280137_(Screen.f_96547_, message.toString(), x + width / 2, y + (height - Screen.f_96547_.getSize()) / 2, 0xFFFFFF); }

    public interface OnPress { void onPress(Button button); }
    public static class Builder {
        final Button button;
        Builder(Button button) { this.button = button; }
        public Builder m_252987_(int x, int y, int width, int height) { button.x = x; button.y = y; button.width = width; button.height = height; return this; }
        public Button m_253136_() { return button; }
    }
}
