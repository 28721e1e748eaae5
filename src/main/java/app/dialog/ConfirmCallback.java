/*
 * Single-method callback for a confirmation action, taking no arguments and returning nothing.
 */
package app.dialog;

public interface ConfirmCallback {
    void onConfirm();
}
