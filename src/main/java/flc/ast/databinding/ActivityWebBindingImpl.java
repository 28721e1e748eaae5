/*
 * Concrete binding for ActivityWebBinding with no variables or observed fields; a dirty flag, read
 * and written under the instance lock, tracks whether invalidateAll has run since the last
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Three keys, each paired with an index from 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362372, 1);
        sViewsWithIds.put(2131363604, 2);
        sViewsWithIds.put(2131364452, 3);
    }

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root
        , ImageView imageView
        , TextView titleText
        , WebView webView
        ) {
        // imageView, titleText and webView are forwarded in order to the same-named parent fields.
        super(bindingComponent, root, imageView, titleText, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, after the flag is already 1.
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
        // Always false, as no field is observed.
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
