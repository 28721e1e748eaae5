/*
 * Adapts a SourceSequence into an Iterable, giving each iterator call a fresh SourceIterator over
 * the same source.
 */
package app.sequence;

import iterators.SourceIterator;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public final class IterableSequence implements Iterable, ReadOnlyMarker {

    public final SourceSequence source;

    public IterableSequence(SourceSequence source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SourceIterator(this.source);
    }
}
