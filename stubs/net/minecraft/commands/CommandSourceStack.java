// Stand-in for the game's command source: the player who runs a command.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_) {
    public MinecraftServer m_81377_() { return m_81375_.f_8924_; }
    public boolean m_6761_(int level) { return m_81375_.m_20310_(level); }
    /**
     * Ignores broadcast, which in the game also tells other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { m_81375_.m_213846_(message.get()); }
    public void m_81352_(Component message) { m_81375_.m_213846_(message); }
}
