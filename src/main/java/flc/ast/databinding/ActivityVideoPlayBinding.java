/*
 * Holds the single player view of the video play screen. The constructor stores it and tells the
 * superclass that there are no observable fields to watch.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
    public final StandardGSYVideoPlayer videoView;

    public ActivityVideoPlayBinding(DataBindingComponent _bindingComponent, View _root,
                                    StandardGSYVideoPlayer videoView) {
        super((Object) _bindingComponent, _root, 0);
        this.videoView = videoView;
    }
}
