// Stand-in for the game's GameRules: boolean rules; f_46133_ keeps the inventory.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key f_46133_ = new Key(false), f_46132_ = new Key(true), f_46134_ = new Key(true), f_46140_ = new Key(true);
    final Map<Key, BooleanValue> rules = new HashMap<>();
    public BooleanValue m_46170_(Key key) { return rules.computeIfAbsent(key, k -> new BooleanValue(k.initial)); }

    public static class Key { final boolean initial; Key(boolean initial) { this.initial = initial; } }
    /**
     * The server is ignored here; the game notifies it of the change.
     */
    public static class BooleanValue { public boolean value; BooleanValue(boolean value) { this.value = value; } public void m_46246_(boolean value, MinecraftServer server) { this.value = value; } }
}
