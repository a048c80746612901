// Stand-in for the game's PackRepository: vanilla and file/<name> for each file in resourcepacks/.
package net.minecraft.server.packs.repository;

import java.io.File;
import java.util.*;

public class PackRepository {
    final File dir; final List<Pack> available = new ArrayList<>(); final List<String> selected = new ArrayList<>(List.of("vanilla"));
    public PackRepository(File gameDir) { dir = new File(gameDir, "resourcepacks"); m_10506_(); }
    public void m_10506_() {
        available.clear(); available.add(new Pack("vanilla"));
        // Every entry becomes a pack here; the game lists only folders and zip files.
        String[] names = dir.list(); if (names != null) Arrays.stream(names).sorted().forEach(n -> available.add(new Pack("file/" + n)));
        m_10509_(List.copyOf(selected));
    }
    public Collection<Pack> m_10519_() { return List.copyOf(available); }
    public Collection<String> m_10523_() { return List.copyOf(selected); }
    public void m_10509_(Collection<String> ids) { selected.clear(); ids.stream().filter(id -> available.contains(new Pack(id))).forEach(selected::add); }
}
