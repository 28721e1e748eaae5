/*
 * Lazily yields the source elements whose predicate result equals the sequence's expected flag,
 * computing one element ahead of the caller.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {

    public final FilteringSequence sequence;

    public final Iterator iterator;

    // -1: not computed yet, 0: no more elements, 1: nextItem is ready
    public int state;

    public Object nextItem;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.sequence = filteringSequence;
        this.iterator = filteringSequence.source.iterator();
        this.state = -1;
    }

    /**
     * Advances the source until an element matches, storing it with state 1; running out of source
     * elements sets state 0 instead. With expectedResult false and a predicate that tests for even
     * numbers, source 2, 3 skips 2 and yields 3.
     */
    public final void computeNext() {
        while (true) {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            FilteringSequence filteringSequence = this.sequence;
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.expectedResult) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        // Clearing nextItem and resetting state to -1 makes the following hasNext or next pull a
        // fresh element instead of returning this one again.
        Object obj = this.nextItem;
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
