// Stand-in for the game's ItemStack: an item and a count; 0 is empty.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public final Item item; public int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public int m_41613_() { return count; }
    public boolean m_150930_(Item item) { return count > 0 && this.item == item; }
    public void m_41774_(int n) { count -= n; }
}
