/*
 * Concrete binding for a layout with twelve views that declares no variables and no observed
 * fields, so the only state it keeps is the dirty flag. Calls move that flag through a fixed
 * cycle: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings answers true while
 * it is nonzero, and executeBindings returns it to 0. Every access to the flag locks on this
 * instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public class ActivityFormatBindingImpl extends ActivityFormatBinding {

    /**
     * Twelve entries, pairing each key with an index from 1 to 12, the same count as the views the
     * constructor takes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131364425, 3);
        sViewsWithIds.put(2131362404, 4);
        sViewsWithIds.put(2131363561, 5);
        sViewsWithIds.put(2131363330, 6);
        sViewsWithIds.put(2131363562, 7);
        sViewsWithIds.put(2131363585, 8);
        sViewsWithIds.put(2131363548, 9);
        sViewsWithIds.put(2131363566, 10);
        sViewsWithIds.put(2131363597, 11);
        sViewsWithIds.put(2131362105, 12);
    }

    public ActivityFormatBindingImpl(DataBindingComponent bindingComponent, View root
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , ImageView firstImage
        , ImageView secondImage
        , RecyclerView recyclerView
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , StkTextView stkTextView
        , VideoView videoView
        ) {
        // All twelve views go to the parent unchanged and in the same order, so reordering the
        // parameters here would swap which field each view lands in.
        super(bindingComponent, root, firstLayout, secondLayout, firstImage, secondImage, recyclerView, firstText,
                secondText, thirdText, fourthText, fifthText, stkTextView, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling the rebind never holds this instance's
        // monitor.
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
