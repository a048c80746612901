// Stand-in for the game's LivingEntity: health, attributes, equipment, hurt and death.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    final Map<Attributes.Attribute, AttributeInstance> attributes = new HashMap<>(); public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float health = m_21233_();
    public LivingEntity(Level level) { super(level); }
    public AttributeInstance m_21051_(Attributes.Attribute a) { return attributes.computeIfAbsent(a, k -> new AttributeInstance(k.base)); }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).value; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    /**
     * Damage is taken in full here, with no armour or invulnerability frames as in the game.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (invulnerable || health <= 0 || MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) return false;
        m_21153_(health - amount);
        if (health <= 0) die(source);
        return true;
    }
    public void die(DamageSource source) { health = 0; MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); level.remove(this); }

    public static class AttributeInstance { double value; AttributeInstance(double value) { this.value = value; } public void m_22100_(double value) { this.value = value; } }
}
