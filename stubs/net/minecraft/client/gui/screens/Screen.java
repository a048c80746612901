// Stand-in for the game's Screen: a title, its buttons and its drawing.
package net.minecraft.client.gui.screens;

import java.awt.Font;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public static final Font f_96547_ = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
    public final Component f_96539_; public int f_96543_, f_96544_; public final List<Button> buttons = new ArrayList<>();
    protected Screen(Component title) { f_96539_ = title; }
    public void init(int width, int height) { f_96543_ = width; f_96544_ = height; buttons.clear(); m_7856_(); }
    protected void m_7856_() {}
    public void m_142416_(Button button) { buttons.add(button); }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float delta) { buttons.forEach(b -> b.render(g)); }
    /**
     * A flat fill, while the game draws a gradient over a world, or a dirt texture when there is
     * none.
     */
    public void m_280273_(GuiGraphics g) { g.fill(0, 0, f_96543_, f_96544_, 0xC0101418); }
    public boolean m_7043_() { return true; }
}
