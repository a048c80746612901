// Stand-in for the game's Attributes, with their defaults.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20), f_22281_ = new Attribute(2), f_22279_ = new Attribute(0.1);
    public static class Attribute { public final double base; Attribute(double base) { this.base = base; } }
}
