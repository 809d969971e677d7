package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the game's NBT compound: named values, numbers read as 0 when absent. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** contains */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** getInt */
    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** getLong */
    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    /** putString */
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /** putDouble */
    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    /** putUUID */
    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    /** put */
    public Tag m_128365_(String key, Tag value) {
        return values.put(key, value) instanceof Tag old ? old : null;
    }

    /** The raw value under a key (a String, Number, UUID or Tag), or null. */
    public Object get(String key) {
        return values.get(key);
    }
}
