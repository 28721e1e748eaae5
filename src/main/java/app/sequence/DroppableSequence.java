package app.sequence;

public interface DroppableSequence extends ElementSequence {
    /**
     * Returns a sequence that skips i elements beyond what this one skips.
     */
    ElementSequence drop(int i);
}
