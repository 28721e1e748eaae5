/*
 * Binds a tool item from a raw component, a root view and a local-field count, and maps two view
 * ids. invalidateAll sets a one-bit dirty flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemToolBindingImpl extends ItemToolBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two entries match the first two of the banner, movies and record item maps.
        sViewsWithIds.put(2131362385, 1);
        sViewsWithIds.put(2131363577, 2);
    }

    /**
     * Holds 0 when idle and 0x1 once invalidateAll runs.
     */
    public long mDirtyFlags;

    public ItemToolBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
