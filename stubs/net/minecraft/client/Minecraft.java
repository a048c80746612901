// Stand-in for the game's client: game folder, options, packs, 854x480 window image, screen, player, level, FPS.
package net.minecraft.client;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    static Minecraft instance;
    public final File f_91069_; public final Options f_91066_; public Screen f_91080_; public ServerPlayer f_91074_; public Level f_91073_; public boolean running = true;
    final PackRepository packs; final BufferedImage window = new BufferedImage(854, 480, BufferedImage.TYPE_INT_RGB); int fps, frames; long second;
    public Minecraft(File gameDir) { instance = this; f_91069_ = gameDir; f_91066_ = new Options(gameDir); packs = new PackRepository(gameDir); }
    public static Minecraft m_91087_() { return instance; }
    /**
     * Unlike the game, which calls removed() on the screen it replaces, this only swaps the field,
     * prints the title and initialises the new screen at a fixed 854x480.
     */
    public void m_91152_(Screen screen) { f_91080_ = screen; System.out.println("[screen] " + (screen == null ? "closed" : screen.f_96539_)); if (screen != null) { screen.init(854, 480); MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen)); } }
    public BufferedImage m_91385_() { return window; }
    public int m_260875_() { return fps; }
    public void m_91395_() { running = false; }
    public PackRepository m_91099_() { return packs; }
    public void m_91391_() { packs.m_10506_(); }
    /**
     * Only posts the start and end tick events, while the game's tick also ticks the screen and
     * the level.
     */
    public void tick() { f_91073_ = f_91074_ == null ? null : f_91074_.m_9236_(); MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START)); MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); }
    // Draws the level's name and the open screen into the window image and counts the frames of the last second.
    public void frame() {
        Graphics2D g = window.createGraphics(); g.setColor(new Color(0x5C7FB8)); g.fillRect(0, 0, 854, 480); g.setColor(Color.WHITE); g.setFont(Screen.f_96547_);
        if (f_91073_ != null) g.drawString(f_91073_.m_46472_().m_135782_() + " " + Math.round(f_91074_.x) + " " + Math.round(f_91074_.y) + " " + Math.round(f_91074_.z), 4, 12);
        if (f_91080_ != null) f_91080_.m_88315_(new GuiGraphics(g), 0, 0, 0);
        g.dispose(); frames++; long now = System.currentTimeMillis(); if (now - second >= 1000) { fps = frames; frames = 0; second = now; }
    }
}
