// Stand-in for Minecraft's CompoundTag: a named map of values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stores plain Java values, and getUUID returns null for a missing key, where the game reads an
 * int array and throws unless it holds four ints.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /** contains */
    public boolean m_128441_(String key) { return values.containsKey(key); }

    /** remove */
    public void m_128473_(String key) { values.remove(key); }

    /** putInt */
    public void m_128405_(String key, int v) { values.put(key, v); }

    /** putLong */
    public void m_128356_(String key, long v) { values.put(key, v); }

    /** putBoolean */
    public void m_128379_(String key, boolean v) { values.put(key, v); }

    /** putUUID */
    public void m_128362_(String key, UUID v) { values.put(key, v); }

    /** getInt */
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    /** getLong */
    public long m_128454_(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }

    /** getBoolean */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b ? b : m_128451_(key) != 0; }

    /** hasUUID */
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }

    /** getUUID */
    public UUID m_128342_(String key) { return (UUID) values.get(key); }

    /** copy */
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }
}
