// Stand-in for the game's ParticleStatus: the particle settings the mod picks.
package net.minecraft.client;

public enum ParticleStatus { ALL, DECREASED, MINIMAL }
