/*
 * Binds a movies screen made of a banner, a container, a record image, a tab layout with a view
 * pager, and "more" and search labels, all passed to the parent binding. A single dirty flag
 * drives the rebind cycle: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. Because no variables or fields are bound, rebinding changes no
 * view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import stark.common.basic.view.StkTextView;

public class FragmentMoviesBindingImpl extends FragmentMoviesBinding {

    // View ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven view ids map to indices 1 through 7 in order.
        sViewsWithIds.put(2131363590, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131361910, 3);
        sViewsWithIds.put(2131363449, 4);
        sViewsWithIds.put(2131362394, 5);
        sViewsWithIds.put(2131363576, 6);
        sViewsWithIds.put(2131364449, 7);
    }

    /**
     * Only bit 0x1 is used, and it is guarded by this object's monitor.
     */
    public long mDirtyFlags;

    public FragmentMoviesBindingImpl(DataBindingComponent bindingComponent, View root, Banner banner,
                                     RelativeLayout container, ImageView ivRecord, TabLayout tabLayout,
                                     TextView tvMore, StkTextView tvSearch, ViewPager2 viewPager) {
        super(bindingComponent, root, banner, container, ivRecord, tabLayout, tvMore, tvSearch, viewPager);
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
            // Plain assignment of 0x1 is enough because only one flag bit exists. requestRebind
            // then has the library call executeBindings later.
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
        // Any variable id is reported as handled, and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change ever triggers a rebind here.
        return false;
    }

}
