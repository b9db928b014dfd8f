// Stand-in for Forge's MutableHashedLinkedMap: an ordered map whose keys match by a given equality, with insertion after an anchor.
package net.minecraftforge.common.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();
    private final BiPredicate<K, K> sameKey;
    private final BinaryOperator<V> merge;

    /** sameKey decides key equality; merge combines the values when put meets a key already present. */
    public MutableHashedLinkedMap(BiPredicate<K, K> sameKey, BinaryOperator<V> merge) {
        this.sameKey = sameKey;
        this.merge = merge;
    }

    /** Appends the key, or merges the value in place when the key is present; returns the previous value. */
    public V put(K key, V value) {
        int index = indexOf(key);
        if (index < 0) {
            entries.add(new AbstractMap.SimpleEntry<>(key, value));
            return null;
        }
        Map.Entry<K, V> entry = entries.get(index);
        return entry.setValue(merge.apply(entry.getValue(), value));
    }

    /** Moves or inserts the key right after the anchor, which must be present. */
    public V putAfter(K after, K key, V value) {
        if (indexOf(after) < 0) throw new IllegalArgumentException("Tried to insert after " + after + ", which is not in the map");
        V old = remove(key);
        entries.add(indexOf(after) + 1, new AbstractMap.SimpleEntry<>(key, value));
        return old;
    }

    public V remove(K key) {
        int index = indexOf(key);
        return index < 0 ? null : entries.remove(index).getValue();
    }

    public boolean contains(K key) {
        return indexOf(key) >= 0;
    }

    public V get(K key) {
        int index = indexOf(key);
        return index < 0 ? null : entries.get(index).getValue();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return Collections.unmodifiableList(entries).iterator();
    }

    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++) {
            if (sameKey.test(entries.get(i).getKey(), key)) return i;
        }
        return -1;
    }
}
