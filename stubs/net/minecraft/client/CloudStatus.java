// Stand-in for the game's CloudStatus: the cloud settings the mod picks.
package net.minecraft.client;

/**
 * Lacks the game's FAST value.
 */
public enum CloudStatus { OFF, FANCY }
