// Stand-in for the shader mod's pack screen: closing it returns to its parent.
package net.irisshaders.iris.gui.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShaderPackScreen extends Screen {
    public final Screen parent;
    public ShaderPackScreen(Screen parent) { super(Component.m_237113_("Shader Packs")); this.parent = parent; }
    @Override public void m_7379_() { Minecraft.m_91087_().m_91152_(parent); }
}
