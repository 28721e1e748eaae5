package app.dialog;

/**
 * Told by the edit dialog once it has saved what was typed; a lambda can supply it.
 */
public interface EditListener {
    void onEdited(boolean isTrue);
}
