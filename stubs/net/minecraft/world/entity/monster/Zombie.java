// Stand-in for the game's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    public boolean baby;
    public Zombie(Level level) { super(level); }
    public void m_6863_(boolean baby) { this.baby = baby; }
}
