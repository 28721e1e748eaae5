/*
 * Binds a movie item built from a raw component, a root view and a local-field count, and maps
 * three view ids. invalidateAll sets a one-bit dirty flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. Because nothing is bound, rebinding leaves the
 * views as they are.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemMoviesBindingImpl extends ItemMoviesBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The first two entries match the banner, record and tool item maps. The third id differs
        // from the banner's third.
        sViewsWithIds.put(2131362385, 1);
        sViewsWithIds.put(2131363577, 2);
        sViewsWithIds.put(2131363556, 3);
    }

    public long mDirtyFlags;

    /**
     * The count passes straight to the parent, where it sets how many observable fields are
     * tracked.
     */
    public ItemMoviesBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
