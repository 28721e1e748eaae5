/*
 * Abstract data-binding holder for a layout with three views, kept as final non-null fields that
 * the constructor sets once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.SlideRecyclerView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SlideRecyclerView rvRecord;

    public ActivityRecordBinding(DataBindingComponent _bindingComponent, View _root
        , RelativeLayout relativeLayout
        , ImageView imageView
        , SlideRecyclerView recordList
        ) {
        // 0 declares no observed local fields.
        super((Object) _bindingComponent, _root, 0);
        // Positional mapping: relativeLayout goes to event1Container, imageView to ivBack,
        // recordList to rvRecord.
        this.event1Container = relativeLayout;
        this.ivBack = imageView;
        this.rvRecord = recordList;
    }

}
