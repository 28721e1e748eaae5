/*
 * Holds the step counter screen's views as final fields: texts for steps, target, distance,
 * calories and duration, a slogan, an image for editing the target, the back image, and banner and
 * native ad containers. The constructor stores each view it receives in the matching field and
 * does nothing else.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ActivityStepCounterBinding extends ViewDataBinding {
    public final RelativeLayout bannerContainer;
    public final RelativeLayout nativeAdContainer;
    /** The back image: its clicks reach the activity's onClick. */
    public final ImageView ivBack;
    public final ImageView editTargetView;
    public final TextView caloriesText;
    public final TextView distanceText;
    public final StkTextView sloganText;
    public final TextView stepsText;
    public final TextView targetText;
    public final TextView durationText;

    public ActivityStepCounterBinding(DataBindingComponent _bindingComponent, View _root,
                                      RelativeLayout bannerContainer, RelativeLayout nativeAdContainer,
                                      ImageView ivBack, ImageView editTargetView, TextView caloriesText,
                                      TextView distanceText, StkTextView sloganText, TextView stepsText,
                                      TextView targetText, TextView durationText) {
        // Zero observable fields, so the screen's code must write each count and distance into
        // these texts itself; nothing updates them automatically.
        super((Object) _bindingComponent, _root, 0);
        this.bannerContainer = bannerContainer;
        this.nativeAdContainer = nativeAdContainer;
        this.ivBack = ivBack;
        this.editTargetView = editTargetView;
        this.caloriesText = caloriesText;
        this.distanceText = distanceText;
        this.sloganText = sloganText;
        this.stepsText = stepsText;
        this.targetText = targetText;
        this.durationText = durationText;
    }
}
