/*
 * Backs two iterators in one class. Mode 0 skips the first count elements of a TakeSequence's
 * source and then passes the rest through. Mode 1 pairs each element of a nested indexed iterable
 * with a running index. Which constructor ran fixes the mode.
 */
package app.sequence;

import collections.IndexChecks;
import collections.IndexedEntry;
import collections.IndexedIterable;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public final class IndexedIterator implements Iterator, ReadOnlyMarker {
    // 0: skips the first elements of a sequence, 1: pairs each element with its index
    public final int mode;

    public final Iterator iterator;

    public int counter;

    public IndexedIterator(TakeSequence takeSequence) {
        this.mode = 0;
        this.iterator = takeSequence.source.iterator();
        this.counter = takeSequence.count;
    }

    @Override
    public final boolean hasNext() {
        Iterator it;
        switch (this.mode) {
            case 0:
                // Discards up to counter elements the first time this is reached; counter falls to
                // 0, so later calls skip nothing. For count 2 over a, b, c, the first hasNext
                // consumes a and b and then reports c.
                while (true) {
                    int i = this.counter;
                    it = this.iterator;
                    if (i <= 0 || !it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.counter--;
                }
                return it.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        Iterator it;
        switch (this.mode) {
            case 0:
                while (true) {
                    int i = this.counter;
                    it = this.iterator;
                    if (i <= 0 || !it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.counter--;
                }
                return it.next();
            default:
                // In mode 1 the counter starts at 0 and grows by one per element; if it wraps past
                // Integer.MAX_VALUE, the negative index raises an overflow error rather than
                // producing a wrong index.
                int index = this.counter;
                this.counter = index + 1;
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                return new IndexedEntry(index, this.iterator.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public IndexedIterator(IndexedIterable indexedIterable) {
        this.mode = 1;
        this.iterator = ((Iterable) ((IndexedIterable) indexedIterable.source).source).iterator();
    }
}
