/*
 * Concrete binding wrapping a single StandardGSYVideoPlayer view; it takes no variables, observes
 * no fields, and only toggles a dirty flag, set by invalidateAll and cleared by executeBindings
 * under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // A single entry, pairing its key with index 1.
        sViewsWithIds.put(2131362231, 1);
    }

    public ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root
        , StandardGSYVideoPlayer player
        ) {
        // The player passes unchanged to the parent constructor.
        super(bindingComponent, root, player);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1; hasPendingBindings then returns true until executeBindings
                // sets it back to 0.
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
