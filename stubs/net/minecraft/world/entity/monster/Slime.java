// Stand-in for the game's Slime: its size sets its max health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public Slime(Level level) { super(level); }
    public void m_7839_(int size, boolean heal) { m_21051_(Attributes.f_22276_).m_22100_(size * size); if (heal) m_21153_(size * size); }
}
