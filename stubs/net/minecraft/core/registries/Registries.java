// Stand-in for the game's registry keys: the dimension registry.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public class Registries { public static final ResourceKey<Object> f_256858_ = new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", "dimension")); }
