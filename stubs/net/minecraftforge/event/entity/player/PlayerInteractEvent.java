// Stand-in for the loader's entity right-click event.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;

public class PlayerInteractEvent {
    public static class EntityInteract extends PlayerEvent {
        final InteractionHand hand; final Entity target;
        public EntityInteract(LivingEntity player, InteractionHand hand, Entity target) { super(player); this.hand = hand; this.target = target; }
        public InteractionHand getHand() { return hand; }
        public Entity getTarget() { return target; }
    }
}
