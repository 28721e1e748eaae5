/*
 * Declared type for the video picker binding. The subclass constructs it with the inflated views,
 * and each non-null final field then gives direct access to one of them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the video picker's views: the back button, the event container and the video list.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvVideo;

    public ActivitySelVideoBinding(DataBindingComponent _bindingComponent, View _root
        , RelativeLayout event1Container
        , ImageView ivBack
        , RecyclerView rvVideo
        ) {
        // Zero observable fields, so no data change triggers a rebind of these views.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.rvVideo = rvVideo;
    }

}
