/*
 * Concrete binding holding a SeekBar and four TextViews, with no variables or observed fields. Its
 * lifecycle is a dirty flag: invalidateAll raises it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings lowers it, each inside synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogFormatBindingImpl extends DialogFormatBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five keys, each paired with an index from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363604, 1);
        sViewsWithIds.put(2131363556, 2);
        sViewsWithIds.put(2131363346, 3);
        sViewsWithIds.put(2131363595, 4);
        sViewsWithIds.put(2131363546, 5);
    }

    public DialogFormatBindingImpl(DataBindingComponent bindingComponent, View root
        , SeekBar seekBar
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        ) {
        // The SeekBar comes first, then the four text views, all passed positionally to the
        // parent.
        super(bindingComponent, root, seekBar, firstText, secondText, thirdText, fourthText);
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
                // For example, flag 1 after invalidateAll gives true, and flag 0 after
                // executeBindings gives false.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
