/*
 * Concrete binding for DialogEditBinding with no variables and no observed fields, so binding
 * reduces to a dirty flag guarded by the instance lock: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings zeroes it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;

public class DialogEditBindingImpl extends DialogEditBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five entries, pairing keys with indices 1 to 5.
        sViewsWithIds.put(2131364469, 1);
        sViewsWithIds.put(2131362087, 2);
        sViewsWithIds.put(2131362086, 3);
        sViewsWithIds.put(2131363573, 4);
        sViewsWithIds.put(2131363588, 5);
    }

    public DialogEditBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEditText firstEditText
        , StkEditText secondEditText
        , TextView firstTextView
        , TextView secondTextView
        ) {
        // Order follows DialogEditBinding: the two edit texts first, then the cancel and confirm
        // text views.
        super(bindingComponent, root, firstEditText, secondEditText, firstTextView, secondTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change; nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind; no view content changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
