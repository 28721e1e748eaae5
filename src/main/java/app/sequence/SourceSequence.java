package app.sequence;

/**
 * A sequence that IterableSequence can hand out as an Iterable; a lambda returning an iterator
 * is enough.
 */
public interface SourceSequence extends ElementSequence {
}
