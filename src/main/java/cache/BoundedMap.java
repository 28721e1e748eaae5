package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds at most initialCapacity - 1 entries; a put beyond that drops the eldest one.
 */
public final class BoundedMap extends LinkedHashMap {

    private final int maxSize;

    public BoundedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.maxSize = initialCapacity - 1;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
