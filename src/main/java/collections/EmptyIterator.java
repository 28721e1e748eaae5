/*
 * An iterator with no elements: hasNext always answers false and next always throws
 * NoSuchElementException.
 */
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

/**
 * The iterator of an empty collection or sequence.
 */
public final class EmptyIterator implements Iterator, ReadOnlyMarker {

    /**
     * It keeps no state, so this one object can be shared by every caller.
     */
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
