/*
 * Binding for the home screen layout with four named views and no bound variables, so its whole
 * update cycle is one dirty flag. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports whether it is set, and executeBindings clears it without touching any
 * view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of activity_home with no bound variables or expressions.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Maps each named view's resource id to a slot number, counted from 1 in the same order as the
     * constructor's view parameters.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.tvHome, 2);
        sViewsWithIds.put(R.id.tvMovies, 3);
        sViewsWithIds.put(R.id.tvTool, 4);
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root
        , FrameLayout flContainer
        , TextView tvHome
        , TextView tvMovies
        , TextView tvTool
        ) {
        super(bindingComponent, root, flContainer, tvHome, tvMovies, tvTool);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The lock keeps this write from interleaving
                // with the read in hasPendingBindings.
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
        // Accepts any id and reports it as set, but stores nothing, because the layout has no
        // variables to receive it.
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
