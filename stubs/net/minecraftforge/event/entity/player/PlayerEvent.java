// Stand-in for the loader's player events: login, clone, respawn.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    final LivingEntity entity;
    public PlayerEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }

    public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(LivingEntity player) { super(player); } }
    public static class PlayerRespawnEvent extends PlayerEvent { public PlayerRespawnEvent(LivingEntity player) { super(player); } }
    /**
     * No isWasDeath here; the loader's Clone reports a death.
     */
    public static class Clone extends PlayerEvent {
        final LivingEntity original;
        public Clone(LivingEntity player, LivingEntity original) { super(player); this.original = original; }
        public LivingEntity getOriginal() { return original; }
    }
}
