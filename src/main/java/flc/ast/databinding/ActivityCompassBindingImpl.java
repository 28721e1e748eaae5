/*
 * Concrete compass binding with no variables and no observed fields, so its whole state is one
 * dirty flag guarded by the instance lock. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports whether it is set, and executeBindings clears it without updating any
 * view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityCompassBindingImpl extends ActivityCompassBinding {

    /**
     * Four keys, each paired with an index from 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131362376, 3);
        sViewsWithIds.put(2131363549, 4);
    }

    public ActivityCompassBindingImpl(DataBindingComponent bindingComponent, View root
        , RelativeLayout relativeLayout
        , ImageView firstImage
        , ImageView secondImage
        , TextView titleText
        ) {
        // Views pass straight through in the parent's order, so firstImage becomes ivBack and
        // secondImage becomes ivCompass.
        super(bindingComponent, root, relativeLayout, firstImage, secondImage, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // For example, after this call hasPendingBindings returns true until
                // executeBindings resets the flag to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
