// Stand-in for the game's GuiGraphics: drawing into the window image with java.awt.
package net.minecraft.client.gui;

import java.awt.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    final Graphics2D g;
    public GuiGraphics(Graphics2D g) { this.g = g; }
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.toString(), x, y, color); }
    public void m_280137_(Font font, String text, int x, int y, int color) { g.setFont(font); g.setColor(new Color(color)); g.drawString(text, x - g.getFontMetrics().stringWidth(text) / 2, y + font.getSize()); }
    /**
     * Takes a width and height, while the game's fill takes two corner points.
     */
    public void fill(int x, int y, int width, int height, int argb) { g.setColor(new Color(argb, true)); g.fillRect(x, y, width, height); }
}
