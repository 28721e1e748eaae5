/*
 * Forwards hasNext and next unchanged to the iterator the sequence hands out, so callers can walk
 * the sequence but never shrink it through this iterator.
 */
package iterators;

import app.sequence.SourceSequence;

import java.util.Iterator;

import markers.ReadOnlyMarker;

/**
 * Walks the elements of a sequence, read-only.
 */
public final class SourceIterator implements Iterator, ReadOnlyMarker {

    public final Iterator iterator;

    public SourceIterator(SourceSequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        // Thrown on every call, even before next has been called.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
