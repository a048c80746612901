// Stand-in for the game's integrated server: the overworld plus a level per shipped dimension file, players, commands, tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;

public class MinecraftServer {
    final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>(); final PlayerList players = new PlayerList();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(List<Path> modRoots) throws IOException {
        level(new ResourceLocation("minecraft", "overworld"));
        for (Path root : modRoots) if (Files.isDirectory(root.resolve("data"))) try (Stream<Path> files = Files.walk(root.resolve("data"), 3)) {
            for (Path f : files.map(root.resolve("data")::relativize).toList()) if (f.getNameCount() == 3 && f.getName(1).toString().equals("dimension") && f.toString().endsWith(".json")) level(new ResourceLocation(f.getName(0).toString(), f.getFileName().toString().replace(".json", "")));
        }
    }
    void level(ResourceLocation name) { ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, name); levels.put(key, new ServerLevel(this, key)); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel m_129783_() { return levels.values().iterator().next(); }
    public PlayerList m_6846_() { return players; }
    public void start() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this)); }
    public void tick() { MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this)); levels.values().forEach(ServerLevel::tick); MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this)); }

    public class PlayerList {
        final List<ServerPlayer> list = new ArrayList<>();
        public ServerPlayer m_11255_(String name) { return list.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null); }
        /**
         * The overlay flag is ignored here, so every message goes to chat; the game shows an
         * overlay message above the hotbar instead.
         */
        public void m_240416_(Component message, boolean overlay) { list.forEach(p -> p.m_213846_(message)); }
        public void login(ServerPlayer p) { list.add(p); p.level.m_7967_(p); MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p)); }
        /**
         * Logging out posts no event here, unlike the loader, which posts a logged-out player
         * event.
         */
        public void logout(ServerPlayer p) { list.remove(p); p.level.remove(p); }
        // A new player entity at the respawn position, keeping the inventory while the keep-inventory rule is on.
        public ServerPlayer respawn(ServerPlayer old) {
            ServerPlayer p = new ServerPlayer(MinecraftServer.this, old.name, old.permission);
            if (old.m_284548_().m_46469_().m_46170_(GameRules.f_46133_).value) Collections.copy(p.m_150109_().f_35974_, old.m_150109_().f_35974_);
            ServerLevel to = levels.getOrDefault(old.respawnLevel, m_129783_()); BlockPos pos = old.respawnLevel == null ? to.spawn : old.respawnPos;
            p.m_9158_(old.respawnLevel, old.respawnPos, 0, true, false);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old));
            list.set(list.indexOf(old), p); old.level.remove(old); p.m_8999_(to, pos.x() + 0.5, pos.y(), pos.z() + 0.5, 0, 0);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p));
            return p;
        }
    }
}
