/*
 * Implements the history item binding, which keeps no view-id map and passes its text view to the
 * parent. A single dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, always under this object's lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    /**
     * Holds 0 when no rebind is pending and 0x1 when one is.
     */
    public long mDirtyFlags;

    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView textView) {
        super(bindingComponent, root, textView);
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
        // Returning false means no field change triggers a rebind.
        return false;
    }

}
