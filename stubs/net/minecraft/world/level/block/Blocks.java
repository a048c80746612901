// Stand-in for the game's Blocks: distinct blocks; f_50016_ is air.
package net.minecraft.world.level.block;

public class Blocks { public static final Block f_50016_ = new Block(), f_50222_ = new Block(), f_50387_ = new Block(), f_50185_ = new Block(), f_50741_ = new Block(), f_50745_ = new Block(), f_50681_ = new Block(), f_50333_ = new Block(), f_49990_ = new Block(), f_50386_ = new Block(), f_49999_ = new Block(), f_50050_ = new Block(), f_50223_ = new Block(), f_50683_ = new Block(), f_152589_ = new Block(), f_152555_ = new Block(), f_50283_ = new Block(), f_50203_ = new Block(); }
