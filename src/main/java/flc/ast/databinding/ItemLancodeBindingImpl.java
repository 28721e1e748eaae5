/*
 * Implements the language-code item binding, which has no view-id map and forwards its text view
 * to the parent. invalidateAll sets a one-bit dirty flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ItemLancodeBindingImpl extends ItemLancodeBinding {

    /**
     * Accessed only inside synchronized blocks on this object.
     */
    public long mDirtyFlags;

    public ItemLancodeBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView textView) {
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
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
