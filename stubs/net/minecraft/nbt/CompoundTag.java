// Stand-in for the game's CompoundTag: a typed map; missing keys give 0, false, "" or a new tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    final Map<String, Object> map = new HashMap<>();
    /**
     * Other numeric types read as 0; the game converts them.
     */
    Object get(String key, Object zero) { Object v = map.get(key); return zero.getClass().isInstance(v) ? v : zero; }
    public boolean m_128441_(String key) { return map.containsKey(key); }
    public void m_128365_(String key, CompoundTag v) { map.put(key, v); }
    public CompoundTag m_128469_(String key) { return (CompoundTag) get(key, new CompoundTag()); }
    public void m_128379_(String key, boolean v) { map.put(key, v); }
    public boolean m_128471_(String key) { return (Boolean) get(key, false); }
    public void m_128405_(String key, int v) { map.put(key, v); }
    public int m_128451_(String key) { return (Integer) get(key, 0); }
    public void m_128356_(String key, long v) { map.put(key, v); }
    public long m_128454_(String key) { return (Long) get(key, 0L); }
    public void m_128359_(String key, String v) { map.put(key, v); }
    public String m_128461_(String key) { return (String) get(key, ""); }
    public CompoundTag m_6426_() { CompoundTag t = new CompoundTag(); map.forEach((k, v) -> t.map.put(k, v instanceof CompoundTag c ? c.m_6426_() : v)); return t; }
}
