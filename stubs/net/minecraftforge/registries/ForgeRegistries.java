// Stand-in for the loader's registries: the item registry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries { public static final Map<ResourceLocation, Item> ITEMS = new HashMap<>(); }
