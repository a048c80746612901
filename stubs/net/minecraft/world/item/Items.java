// Stand-in for the game's Items: the items the mod names, as distinct values.
package net.minecraft.world.item;

public class Items { public static final Item f_42420_ = new Item(null), f_42406_ = new Item(null), f_42383_ = new Item(null), f_42468_ = new Item(null), f_42386_ = new Item(null), f_42388_ = new Item(null), f_42407_ = new Item(null), f_42425_ = new Item(null); }
