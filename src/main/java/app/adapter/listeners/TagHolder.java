/*
 * Holds a mutable sparse array of tags in its field.
 */
package app.adapter.listeners;

import android.util.SparseArray;

public final class TagHolder {
    public SparseArray tags;
}
