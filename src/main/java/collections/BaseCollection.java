package collections;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections.
 */
public abstract class BaseCollection extends AbstractCollection {
}
