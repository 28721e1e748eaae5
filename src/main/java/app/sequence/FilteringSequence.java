package app.sequence;

import functions.UnaryFunction;

import java.util.Iterator;

/**
 * Yields the source elements whose predicate result equals expectedResult: true filters, false
 * filters out.
 */
public final class FilteringSequence implements SourceSequence {

    public final ElementSequence source;

    public final boolean expectedResult;

    public final UnaryFunction predicate;

    public FilteringSequence(ElementSequence source, boolean expectedResult, UnaryFunction predicate) {
        this.source = source;
        this.expectedResult = expectedResult;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
