/*
 * Concrete binding holding ten views (two layouts, two images, five TextViews and one StkTextView)
 * with no variables and no observed fields. Rebind bookkeeping is a single dirty flag shared by
 * invalidateAll, hasPendingBindings and executeBindings, each touching it only inside
 * synchronized(this); the first sets it to 1 and the last puts it back to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ActivityStepCounterBindingImpl extends ActivityStepCounterBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten entries, pairing keys with indices 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131362379, 2);
        sViewsWithIds.put(2131362103, 3);
        sViewsWithIds.put(2131363598, 4);
        sViewsWithIds.put(2131363601, 5);
        sViewsWithIds.put(2131363594, 6);
        sViewsWithIds.put(2131363603, 7);
        sViewsWithIds.put(2131363559, 8);
        sViewsWithIds.put(2131363544, 9);
        sViewsWithIds.put(2131362105, 10);
    }

    public ActivityStepCounterBindingImpl(DataBindingComponent bindingComponent, View root
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , ImageView firstImage
        , ImageView secondImage
        , TextView firstText
        , TextView secondText
        , StkTextView stkTextView
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        ) {
        // Order matters: stkTextView sits between secondText and thirdText, and the parent
        // receives the views in exactly this sequence.
        super(bindingComponent, root, firstLayout, secondLayout, firstImage, secondImage, firstText, secondText,
                stkTextView, thirdText, fourthText, fifthText);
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
        boolean variableSet = true;
            // Returns true for every id and value, although this binding stores none of them.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view update follows the reset; the flag is all there is to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
