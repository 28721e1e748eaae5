/*
 * Skips the first count elements of its source, iterating through IndexedIterator in mode 0; a
 * negative count is rejected at construction.
 */
package app.sequence;

import java.util.Iterator;

public final class TakeSequence implements ElementSequence, DroppableSequence {

    public final ElementSequence source;

    public final int count;

    public TakeSequence(ElementSequence source, int count) {
        this.source = source;
        this.count = count;
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
        }
    }

    @Override
    public final ElementSequence drop(int n) {
        // Merges repeated drops into one skip: count 3 followed by drop(2) gives a single skip of
        // 5 over the same source.
        int total = this.count + n;
        // on overflow the current sequence is wrapped instead of adding the counts
        return total < 0 ? new TakeSequence(this, n) : new TakeSequence(this.source, total);
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this);
    }
}
