/*
 * Concrete binding holding seven views (one StkEditText, two images, three StkTextViews and one
 * TextView) with no variables or observed fields. invalidateAll sets a dirty flag and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it; all three lock on the
 * instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class ActivityTranslatorBindingImpl extends ActivityTranslatorBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven keys, each paired with an index from 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131363567, 2);
        sViewsWithIds.put(2131362381, 3);
        sViewsWithIds.put(2131363605, 4);
        sViewsWithIds.put(2131362096, 5);
        sViewsWithIds.put(2131363584, 6);
        sViewsWithIds.put(2131363606, 7);
    }

    public ActivityTranslatorBindingImpl(DataBindingComponent bindingComponent, View root
        , StkEditText editText
        , ImageView firstImage
        , ImageView secondImage
        , StkTextView firstStkText
        , TextView textView
        , StkTextView secondStkText
        , StkTextView thirdStkText
        ) {
        // The views go to the parent in parameter order; textView sits between firstStkText and
        // secondStkText.
        super(bindingComponent, root, editText, firstImage, secondImage, firstStkText, textView, secondStkText,
                thirdStkText);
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
            // Read inside the lock so it pairs with the writes in invalidateAll and
            // executeBindings.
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
        // Always false; this binding observes no fields.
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
