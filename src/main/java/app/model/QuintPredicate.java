/*
 * Tests five int arguments and returns a boolean result.
 */
package app.model;

public interface QuintPredicate {
    boolean test(int code, int anInt, int level_status_on, int level, int max);
}
