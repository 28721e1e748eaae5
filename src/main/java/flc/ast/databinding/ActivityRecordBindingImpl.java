/*
 * Concrete binding for ActivityRecordBinding's three views with no variables or observed fields;
 * one dirty flag, locked on this instance, records whether a rebind is pending, set by
 * invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.SlideRecyclerView;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Three keys, each paired with an index from 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131363332, 3);
    }

    public ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root
        , RelativeLayout relativeLayout
        , ImageView imageView
        , SlideRecyclerView recordList
        ) {
        // The arguments reach ActivityRecordBinding in order, so recordList ends up as rvRecord.
        super(bindingComponent, root, relativeLayout, imageView, recordList);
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
            // Nonzero means invalidateAll ran since the last executeBindings; for example, flag 1
            // gives true and flag 0 gives false.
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
