// Stand-in for the game's EntityType: makes entities; the spider is a plain Mob.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ArmorStand> f_20529_ = new EntityType<>(ArmorStand::new);
    public static final EntityType<Villager> f_20492_ = new EntityType<>(Villager::new);
    public static final EntityType<Zombie> f_20501_ = new EntityType<>(Zombie::new);
    public static final EntityType<Slime> f_20526_ = new EntityType<>(Slime::new);
    public static final EntityType<Mob> f_20479_ = new EntityType<>(Mob::new);
    final Function<Level, T> factory;
    EntityType(Function<Level, T> factory) { this.factory = factory; }
    public T m_20615_(Level level) { return factory.apply(level); }
}
