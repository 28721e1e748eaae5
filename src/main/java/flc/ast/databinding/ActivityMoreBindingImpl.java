/*
 * Concrete binding holding five views, including a SmartRefreshLayout and a RecyclerView, with no
 * variables or observed fields. Its only state is the dirty flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings zeroes it, each under the
 * instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five keys, each paired with an index from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131363604, 2);
        sViewsWithIds.put(2131362103, 3);
        sViewsWithIds.put(2131362209, 4);
        sViewsWithIds.put(2131363332, 5);
    }

    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root
        , RelativeLayout relativeLayout
        , SmartRefreshLayout smartRefreshLayout
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView textView
        ) {
        // Views pass to the parent in parameter order: relativeLayout, smartRefreshLayout,
        // imageView, recyclerView, textView.
        super(bindingComponent, root, relativeLayout, smartRefreshLayout, imageView, recyclerView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright, so repeated calls leave the flag at 1 rather than
                // accumulating bits.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step; no view is read or written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
