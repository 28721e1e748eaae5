/*
 * A stateless sequence with no elements, shared as one instance; dropping any count returns that
 * same instance.
 */
package app.sequence;

import collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements ElementSequence, DroppableSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final ElementSequence drop(int i) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
