/*
 * One static helper that always throws ArithmeticException reporting an index overflow.
 */
package collections;

public final class IndexChecks {

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
