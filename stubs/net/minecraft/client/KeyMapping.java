// Stand-in for the game's KeyMapping: key presses click the registered mappings bound to that key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    final int key; int clicks;
    /**
     * Unlike the game's constructor, this one skips ALL.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.key = key; }
    public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
    public static void press(int key) { for (KeyMapping k : ALL) if (k.key == key) k.clicks++; }
}
