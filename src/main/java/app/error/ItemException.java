/*
 * Checked exception that carries only a message to its caller.
 */
package app.error;

public final class ItemException extends Exception {
    public ItemException(String message) {
        super(message);
    }
}
