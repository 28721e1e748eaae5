/*
 * An abstract type that adds nothing to BaseCollection; subclasses supply all behavior.
 */
package app.sequence;

import collections.BaseCollection;

public abstract class BaseHolder extends BaseCollection {
}
