/*
 * Implements the list-screen binding by passing the refresh layout and recycler view to its
 * parent, and keeps one dirty flag for the rebind cycle. invalidateAll marks the flag and
 * schedules a rebind. executeBindings clears it, and hasPendingBindings says whether it is still
 * set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentListBindingImpl extends FragmentListBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A single view id maps to index 1.
        sViewsWithIds.put(2131363332, 1);
    }

    public long mDirtyFlags;

    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, SmartRefreshLayout smartRefreshLayout,
                                   RecyclerView rvShowList) {
        super(bindingComponent, root, smartRefreshLayout, rvShowList);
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
        // Returns true for any variable id and ignores the value, so nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that a field change needs no rebind.
        return false;
    }

}
