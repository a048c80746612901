// Stand-in for the loader's screen events: after a screen is initialised.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    final Screen screen;
    ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public static class Init { public static class Post extends ScreenEvent { public Post(Screen screen) { super(screen); } public void addListener(Button button) { screen.m_142416_(button); } } }
}
