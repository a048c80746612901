// Stand-in for the game's Item: every item stacks to 64 here.
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {}
    public int m_41459_() { return 64; }
    public static class Properties {}
}
