/*
 * Concrete binding that holds seven views through its parent, takes no variables, observes no
 * fields, and tracks pending work with one dirty flag. invalidateAll marks the flag and requests a
 * rebind, and executeBindings only resets it, since no variables or fields exist to apply. All
 * three flag methods lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityLinkPlayBindingImpl extends ActivityLinkPlayBinding {

    /**
     * Eleven entries, pairing keys with indices 1 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131362219, 3);
        sViewsWithIds.put(2131362220, 4);
        sViewsWithIds.put(2131362222, 5);
        sViewsWithIds.put(2131362223, 6);
        sViewsWithIds.put(2131362098, 7);
        sViewsWithIds.put(2131362397, 8);
        sViewsWithIds.put(2131363547, 9);
        sViewsWithIds.put(2131363332, 10);
        sViewsWithIds.put(2131362105, 11);
    }

    public ActivityLinkPlayBindingImpl(DataBindingComponent bindingComponent, View root
        , EditText editText
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , ImageView firstImage
        , StkTextView stkTextView
        , StkRecycleView recycleView
        , ImageView secondImage
        ) {
        // The seven views pass to the parent positionally, so each one lands in the parent
        // parameter at the same position.
        super(bindingComponent, root, editText, firstLayout, secondLayout, firstImage, stkTextView, recycleView,
                secondImage);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId and value are accepted and ignored; the method always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since no field is observed.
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
