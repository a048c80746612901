// Stand-in for the loader's context of the mod being loaded: its mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;

public class FMLJavaModLoadingContext {
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    /**
     * All mods share one bus here; Forge gives each mod its own.
     */
    public EventBus getModEventBus() { return ModLoader.modBus; }
}
