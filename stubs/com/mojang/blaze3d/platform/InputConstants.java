// Stand-in for the game's InputConstants: the key type.
package com.mojang.blaze3d.platform;

public class InputConstants { public enum Type { KEYSYM } }
