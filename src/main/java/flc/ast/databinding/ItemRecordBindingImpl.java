package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemRecordBindingImpl extends ItemRecordBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The first two entries match the other item maps at indices 1 and 2. The last two ids are
        // specific to this map.
        sViewsWithIds.put(2131362385, 1);
        sViewsWithIds.put(2131363577, 2);
        sViewsWithIds.put(2131363554, 3);
        sViewsWithIds.put(2131363555, 4);
    }

    public long mDirtyFlags;

    public ItemRecordBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
            // Assigns the single flag bit, and requestRebind then defers the work to
            // executeBindings.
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
        // Any variable id is accepted, and its value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
