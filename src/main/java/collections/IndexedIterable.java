package collections;

import app.sequence.IndexedIterator;

import java.util.Iterator;

import markers.ReadOnlyMarker;

/**
 * withIndex over an Iterable. One class plays two parts: the outer object's source is the
 * iterator source, itself an IndexedIterable whose source is the Iterable. So a list's elements
 * with their indices are new IndexedIterable(new IndexedIterable(list)).
 */
public final class IndexedIterable implements Iterable, ReadOnlyMarker {

    public final Object source;

    public IndexedIterable(Object source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(this);
    }
}
