// Stand-in for the mod loader: reads META-INF/mods.toml, constructs the @Mod classes, registers the bus subscribers.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static EventBus modBus = new EventBus();

    // Loads the mods on the class path on new buses and answers the folders they ship in.
    public static List<Path> load() throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus(); modBus = new EventBus(); KeyMapping.ALL.clear();
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
            Set<String> ids = new HashSet<>(); String section = "";
            // Mod ids are read only from modId lines under a [[mods]] header, taken between the
            // first double quotes, not by a full TOML parse as in Forge.
            for (String line : Files.readAllLines(toml)) if (line.startsWith("[")) section = line.trim(); else if (section.equals("[[mods]]") && line.trim().startsWith("modId")) ids.add(line.split("\"")[1]);
            roots.add(root);
            try (Stream<Path> files = Files.walk(root)) { for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
                Mod mod = c.getAnnotation(Mod.class); Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && ids.contains(mod.value())) c.getConstructor().newInstance();
                // Only subscribers listing the client dist are registered, so this stub always
                // loads as the client, unlike Forge, which matches the running side.
                if (subscriber != null && ids.contains(subscriber.modid()) && List.of(subscriber.value()).contains(Dist.CLIENT)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            } }
        }
        modBus.post(new RegisterKeyMappingsEvent());
        return roots;
    }
}
