/*
 * Holds the views of a rename dialog (an edit field, cancel and confirm images, and an extension
 * label) by handing them to the parent binding, and tracks a single dirty flag. invalidateAll sets
 * the flag and asks the library to rebind. executeBindings runs during that rebind and clears the
 * flag. hasPendingBindings reports whether the flag is still set. No variables or observable
 * fields are bound, so a rebind only resets the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;

public class DialogRenameBindingImpl extends DialogRenameBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four view ids map to indices 1 through 4 in order, and index 0 is not used.
        sViewsWithIds.put(2131362096, 1);
        sViewsWithIds.put(2131363561, 2);
        sViewsWithIds.put(2131363546, 3);
        sViewsWithIds.put(2131363550, 4);
    }

    /**
     * Nonzero while a rebind is pending, and 0x1 is the only value ever set. Every read and write
     * happens under this object's lock.
     */
    public long mDirtyFlags;

    public DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText etRename,
                                   ImageView ivCancel, ImageView ivConfirm, TextView tvExtension) {
        super(bindingComponent, root, etRename, ivCancel, ivConfirm, tvExtension);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
