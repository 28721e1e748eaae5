package app.dialog;

/**
 * Told the new name that the rename dialog accepted.
 */
public interface RenameListener {
    void onRename(String name);
}
