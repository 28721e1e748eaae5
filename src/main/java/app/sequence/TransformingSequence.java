/*
 * Maps the source through transformer lazily: nothing runs until iterator() is called. Each call
 * returns a new TransformingIterator, which reads source and transformer from this object's
 * fields.
 */
package app.sequence;

import functions.UnaryFunction;

import java.util.Iterator;

/**
 * Yields transformer's result for each source element.
 */
public final class TransformingSequence implements SourceSequence {

    public final ElementSequence source;

    public final UnaryFunction transformer;

    public TransformingSequence(ElementSequence source, UnaryFunction transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return new TransformingIterator(this);
    }
}
