// Stand-in for the command library's string argument: one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;

public class StringArgumentType {
    public static StringArgumentType word() { return new StringArgumentType(); }
    /**
     * A missing name gives null; Brigadier throws.
     */
    public static String getString(CommandDispatcher.Context<?> c, String name) { return c.args().get(name); }
}
