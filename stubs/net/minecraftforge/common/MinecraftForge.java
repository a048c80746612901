// Stand-in for the loader's game bus; the loader sets a new one for each load.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge { public static EventBus EVENT_BUS = new EventBus(); }
