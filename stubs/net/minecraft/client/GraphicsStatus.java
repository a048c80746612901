// Stand-in for the game's GraphicsStatus: the graphics settings the mod picks.
package net.minecraft.client;

/**
 * Lacks the game's FABULOUS value.
 */
public enum GraphicsStatus { FAST, FANCY }
