// Stand-in for the loader's event posted when a living entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;

public class LivingDeathEvent extends Event {
    final LivingEntity entity; final Entity.DamageSource source;
    public LivingDeathEvent(LivingEntity entity, Entity.DamageSource source) { this.entity = entity; this.source = source; }
    public LivingEntity getEntity() { return entity; }
    public Entity.DamageSource getSource() { return source; }
}
