// Stand-in for the loader's DeferredRegister: entries made when it is registered on a bus.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.EventBus;

public class DeferredRegister<T> {
    final Map<ResourceLocation, T> registry; final String modid; final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    DeferredRegister(Map<ResourceLocation, T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) { RegistryObject<T> o = new RegistryObject<>(new ResourceLocation(modid, name)); entries.put(o, supplier); return o; }
    /**
     * Creates every entry at once and ignores the bus, unlike Forge, which waits for the registry
     * event on it.
     */
    public void register(EventBus bus) { entries.forEach((o, supplier) -> registry.put(o.id, o.value = supplier.get())); }
}
