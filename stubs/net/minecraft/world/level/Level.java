// Stand-in for the game's Level: dimension key, entities, random source.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    final ResourceKey<Level> key; public final List<Entity> entities = new ArrayList<>(); public final Rand f_46441_ = new Rand();
    public Level(ResourceKey<Level> key) { this.key = key; }
    public ResourceKey<Level> m_46472_() { return key; }
    public boolean m_7967_(Entity e) { e.level = this; return entities.add(e); }
    public void remove(Entity e) { entities.remove(e); }
    protected <T> Stream<T> all(Class<T> c) { return List.copyOf(entities).stream().filter(c::isInstance).map(c::cast); }
    /**
     * Tests the entity's position, not its bounding box as the game does.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> test) { return all(c).filter(e -> box.contains(e.x, e.y, e.z) && test.test(e)).toList(); }
    public <T extends Entity> List<T> m_45976_(Class<T> c, AABB box) { return m_6443_(c, box, e -> true); }

    public static class Rand extends Random { public int m_188503_(int bound) { return nextInt(bound); } }
}
