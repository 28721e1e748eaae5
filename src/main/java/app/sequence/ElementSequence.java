package app.sequence;

import java.util.Iterator;

/**
 * A lazily evaluated sequence: each iterator call walks the elements afresh.
 */
public interface ElementSequence {
    Iterator iterator();
}
