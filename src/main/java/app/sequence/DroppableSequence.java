package app.sequence;

public interface DroppableSequence extends ElementSequence {
    /**
     * Returns a sequence that skips n elements beyond what this one skips.
     */
    ElementSequence drop(int n);
}
