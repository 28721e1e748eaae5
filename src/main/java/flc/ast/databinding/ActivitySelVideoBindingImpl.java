/*
 * Binding for the video picker layout with three named views and no expressions, so its state is
 * one dirty flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it
 * under the instance lock, and executeBindings clears it without changing any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of activity_sel_video with no bound variables or expressions.
 */
public class ActivitySelVideoBindingImpl extends ActivitySelVideoBinding {

    /**
     * Maps each named view's resource id to a slot number, counted from 1 in the same order as the
     * constructor's view parameters.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.rvVideo, 3);
    }

    public ActivitySelVideoBindingImpl(DataBindingComponent bindingComponent, View root
        , RelativeLayout event1Container
        , ImageView ivBack
        , RecyclerView rvVideo
        ) {
        super(bindingComponent, root, event1Container, ivBack, rvVideo);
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
        // Returns true for any id, yet stores nothing, because there are no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all that binding does here, so hasPendingBindings returns false
        // afterwards until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
