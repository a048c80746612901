// Stand-in for the game's command nodes: literals and one-word arguments.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

public class Commands {
    public static CommandDispatcher.Node<CommandSourceStack> m_82127_(String name) { return new CommandDispatcher.Node<>(name, false); }
    /**
     * The type is ignored, so every argument is one word.
     */
    public static CommandDispatcher.Node<CommandSourceStack> m_82129_(String name, StringArgumentType type) { return new CommandDispatcher.Node<>(name, true); }
}
