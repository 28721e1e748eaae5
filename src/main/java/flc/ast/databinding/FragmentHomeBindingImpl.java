/*
 * Binding for the home tab layout with three named texts and no expressions, so updating is a
 * single dirty flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings reads
 * it under the instance lock, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of fragment_home with no bound variables or expressions.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Maps each named view's resource id to a slot number, counted from 1 in the same order as the
     * constructor's view parameters.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFormat, 1);
        sViewsWithIds.put(R.id.tvLinkPlay, 2);
        sViewsWithIds.put(R.id.tvPicture, 3);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root
        , TextView tvFormat
        , TextView tvLinkPlay
        , TextView tvPicture
        ) {
        super(bindingComponent, root, tvFormat, tvLinkPlay, tvPicture);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // Accepts any variable id and reports success, but stores nothing, since the layout has
        // none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions to apply, so binding only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
