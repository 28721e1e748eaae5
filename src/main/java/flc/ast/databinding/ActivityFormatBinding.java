/*
 * Data binding for the format screen. It keeps each view of the layout in a final field, set once
 * by the constructor, so activities reach views through mDataBinding instead of findViewById.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityFormatBinding extends ViewDataBinding {
    /**
     * Container handed to BaseAc.getStartEvent1 (slot 1).
     */
    public final RelativeLayout event1Container;
    /**
     * Container handed to BaseAc.getStartEvent5 (slot 5).
     */
    public final RelativeLayout event5Container;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    public final RecyclerView rvFormat;
    public final TextView tvCodeRate;
    public final TextView tvExtension;
    /**
     * Shows the output's file name; MultiHandler kind 22 writes an accepted rename here.
     */
    public final TextView tvFileName;
    public final TextView tvFrameRate;
    public final TextView tvResolution;
    public final StkTextView tvStart;
    public final VideoView videoView;

    public ActivityFormatBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout event1Container,
                                 RelativeLayout event5Container, ImageView ivBack, ImageView ivPlay,
                                 RecyclerView rvFormat, TextView tvCodeRate, TextView tvExtension,
                                 TextView tvFileName, TextView tvFrameRate, TextView tvResolution,
                                 StkTextView tvStart, VideoView videoView) {
        // The 0 tells ViewDataBinding the binding tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.rvFormat = rvFormat;
        this.tvCodeRate = tvCodeRate;
        this.tvExtension = tvExtension;
        this.tvFileName = tvFileName;
        this.tvFrameRate = tvFrameRate;
        this.tvResolution = tvResolution;
        this.tvStart = tvStart;
        this.videoView = videoView;
    }
}
