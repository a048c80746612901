// Stand-in for the loader's block break and place events.
package net.minecraftforge.event.level;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    final Object level;
    BlockEvent(Object level) { this.level = level; }
    public Object getLevel() { return level; }

    /**
     * Carries no block position or state, unlike the loader's event.
     */
    public static class BreakEvent extends BlockEvent {
        final ServerPlayer player;
        public BreakEvent(Object level, ServerPlayer player) { super(level); this.player = player; }
        public ServerPlayer getPlayer() { return player; }
    }
    public static class EntityPlaceEvent extends BlockEvent {
        final Entity entity;
        public EntityPlaceEvent(Object level, Entity entity) { super(level); this.entity = entity; }
        public Entity getEntity() { return entity; }
    }
}
