// Stand-in for the game's Options: the menu's values and resource packs, saved to options.txt.
package net.minecraft.client;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

public class Options {
    final File file; final Map<String, Value<?>> values = new LinkedHashMap<>(); public final List<String> f_92117_ = new ArrayList<>(List.of("vanilla"));
    public Options(File gameDir) { file = new File(gameDir, "options.txt"); }
    @SuppressWarnings("unchecked") <T> Value<T> value(String name, T initial) { return (Value<T>) values.computeIfAbsent(name, k -> new Value<>(initial)); }
    public Value<Integer> m_231984_() { return value("renderDistance", 12); }
    public Value<Integer> m_232001_() { return value("simulationDistance", 12); }
    public Value<GraphicsStatus> m_232060_() { return value("graphicsMode", GraphicsStatus.FANCY); }
    public Value<ParticleStatus> m_231929_() { return value("particles", ParticleStatus.ALL); }
    public Value<CloudStatus> m_232050_() { return value("renderClouds", CloudStatus.FANCY); }
    public Value<Double> m_232018_() { return value("entityDistanceScaling", 1.0); }
    public Value<Boolean> m_231817_() { return value("m_231817_", true); }
    public Value<Integer> m_232035_() { return value("maxFps", 120); }
    public Value<Integer> m_232121_() { return value("mipmapLevels", 4); }
    /**
     * Writes only the options read or set since start, because values are filled in on first
     * access; the game writes every option.
     */
    public void m_92169_() {
        StringBuilder text = new StringBuilder(); values.forEach((k, v) -> text.append(k).append(':').append(v.value).append('\n'));
        try { Files.writeString(file.toPath(), text.append("resourcePacks:").append(f_92117_).append('\n')); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static class Value<T> { T value; Value(T value) { this.value = value; } public void m_231514_(T value) { this.value = value; } public T m_231551_() { return value; } }
}
