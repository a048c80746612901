// Stand-in for the game's ServerLevel: blocks (air where unset), times, spawn, rules, border and data storage, in memory.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerLevel extends Level {
    final MinecraftServer server; final Map<BlockPos, BlockState> blocks = new HashMap<>(); final GameRules rules = new GameRules(); final Border border = new Border(); final Storage storage = new Storage();
    public long time, dayTime; public BlockPos spawn = new BlockPos(0, 64, 0);
    public ServerLevel(MinecraftServer server, ResourceKey<Level> key) { super(key); this.server = server; }
    public MinecraftServer m_7654_() { return server; }
    public Storage m_8895_() { return storage; }
    public GameRules m_46469_() { return rules; }
    public Border m_6857_() { return border; }
    public void m_8615_(long dayTime) { this.dayTime = dayTime; }
    public void m_8733_(BlockPos pos, float angle) { spawn = pos; }
    /**
     * Flags are ignored and every call succeeds here.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public long m_46467_() { return time; }
    public List<ServerPlayer> m_6907_() { return all(ServerPlayer.class).toList(); }
    /**
     * Day time never advances here, unlike the game's daylight cycle.
     */
    public void tick() { time++; }

    public static class Border { public double x, z, size = 6e7; public void m_61949_(double x, double z) { this.x = x; this.z = z; } public void m_61917_(double size) { this.size = size; } }
    public static class Storage {
        final Map<String, SavedData> data = new HashMap<>();
        /**
         * The load function is never used here, so nothing is read from disk as the game would.
         */
        @SuppressWarnings("unchecked") public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { return (T) data.computeIfAbsent(name, k -> create.get()); }
    }
}
