/*
 * Immutable pair of an element and its position; toString prints both, e.g. IndexedEntry(index=0,
 * value=a).
 */
package collections;

/**
 * An element together with its index.
 */
public final class IndexedEntry {

    public final int index;

    public final Object value;

    public IndexedEntry(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public String toString() {
        return "IndexedEntry(index=" + index + ", value=" + value + ")";
    }
}
