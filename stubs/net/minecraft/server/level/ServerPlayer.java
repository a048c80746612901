// Stand-in for the game's ServerPlayer: inventory, permission, food, chat to standard output, teleport, respawn point; the host's use, break and place.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends LivingEntity {
    public final MinecraftServer f_8924_; public final String name; public final int permission; final Inventory inventory = new Inventory(); final FoodData food = new FoodData();
    public ResourceKey<Level> respawnLevel; public BlockPos respawnPos;
    public ServerPlayer(MinecraftServer server, String name, int permission) { super(server.m_129783_()); f_8924_ = server; this.name = name; this.permission = permission; BlockPos s = server.m_129783_().spawn; m_6021_(s.x() + 0.5, s.y(), s.z() + 0.5); }
    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return food; }
    public ServerLevel m_284548_() { return (ServerLevel) level; }
    public boolean m_20310_(int level) { return permission >= level; }
    public void m_213846_(Component message) { System.out.println("[" + name + "] " + message.toString().replaceAll("§.", "")); }
    public void m_36176_(ItemStack stack, boolean trace) { ItemEntity e = new ItemEntity(level, stack); e.m_6021_(x, y, z); level.m_7967_(e); }
    /**
     * Yaw and pitch are ignored here; the game turns the player to them.
     */
    public void m_8999_(ServerLevel to, double x, double y, double z, float yaw, float pitch) { level.remove(this); to.m_7967_(this); m_6021_(x, y, z); }
    /**
     * The forced and message flags are ignored here, so no message is ever sent as the game may.
     */
    public void m_9158_(ResourceKey<Level> level, BlockPos pos, float angle, boolean forced, boolean message) { respawnLevel = level; respawnPos = pos; }
    public void use(Entity target, InteractionHand hand) { MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target)); }
    public boolean breakBlock(BlockPos pos) { return !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, this)) && m_284548_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public boolean place(BlockPos pos, BlockState state) { return !MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, this)) && m_284548_().m_7731_(pos, state, 3); }

    public static class Inventory {
        public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
        // Tops up stacks of the same item, then fills empty slots; what does not fit stays in the given stack.
        public boolean m_36054_(ItemStack stack) {
            for (ItemStack s : f_35974_) if (s.m_150930_(stack.item)) { int n = Math.min(stack.count, stack.item.m_41459_() - s.count); s.count += n; stack.count -= n; }
            for (int i = 0; i < f_35974_.size() && stack.count > 0; i++) if (f_35974_.get(i).count <= 0) { int n = Math.min(stack.count, stack.item.m_41459_()); f_35974_.set(i, new ItemStack(stack.item, n)); stack.count -= n; }
            return stack.count <= 0;
        }
        public boolean m_36063_(ItemStack stack) { return f_35974_.stream().anyMatch(s -> s.m_150930_(stack.item)); }
        /**
         * Does nothing here; the game's inventory counts each change.
         */
        public void m_6596_() {}
        public void m_6211_() { Collections.fill(f_35974_, ItemStack.EMPTY); }
    }
    public static class FoodData { public int level = 20; public void m_38705_(int level) { this.level = level; } }
    public static class ItemEntity extends Entity { public final ItemStack stack; ItemEntity(Level level, ItemStack stack) { super(level); this.stack = stack; } }
}
