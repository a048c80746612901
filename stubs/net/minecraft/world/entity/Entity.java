// Stand-in for the game's Entity: level, position, persistent data, name, tick count, flags.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    public Level level; public double x, y, z; public Component name; public boolean nameVisible, invisible, invulnerable, noGravity;
    final CompoundTag data = new CompoundTag();
    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20189_() { return z; }
    public CompoundTag getPersistentData() { return data; }
    /**
     * Yaw and pitch are dropped here; the game sets the entity's rotation.
     */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) { m_6021_(x, y, z); }
    public void m_6021_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public void m_6593_(Component name) { this.name = name; }
    public void m_20340_(boolean visible) { nameVisible = visible; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public DamageSources m_269291_() { return new DamageSources(); }

    public record DamageSource(Entity m_7639_) {}
    public static class DamageSources { public DamageSource m_269075_(Entity attacker) { return new DamageSource(attacker); } }
}
