/*
 * Binds a tools screen (two containers, angle, compass and translator labels, a step frame, and a
 * recycler list) by passing the views to the parent binding in declared order. It keeps one dirty
 * flag. invalidateAll sets it and requests a rebind, and executeBindings clears it.
 * hasPendingBindings checks it under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentToolBindingImpl extends FragmentToolBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each layout has its own map, so one id value can carry different indices. For example,
        // 2131362103 is index 2 in the movies map but index 1 here, and 2131363332 is index 1 in
        // the list map but index 6 here.
        sViewsWithIds.put(2131362103, 1);
        sViewsWithIds.put(2131362389, 2);
        sViewsWithIds.put(2131362376, 3);
        sViewsWithIds.put(2131362403, 4);
        sViewsWithIds.put(2131362370, 5);
        sViewsWithIds.put(2131363332, 6);
        sViewsWithIds.put(2131362105, 7);
    }

    /**
     * Holds 0 when nothing is pending and 0x1 after invalidateAll.
     */
    public long mDirtyFlags;

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root,
                                   RelativeLayout event1Container, RelativeLayout event5Container, TextView toolAngle,
                                   TextView toolCompass, FrameLayout toolStep, TextView toolTranslator,
                                   RecyclerView rvList) {
        super(bindingComponent, root, event1Container, event5Container, toolAngle, toolCompass, toolStep,
                toolTranslator, rvList);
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
            // The lock ensures that a flag set by invalidateAll on another thread is seen here.
            // The result turns false once executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never request a rebind.
        return false;
    }

}
