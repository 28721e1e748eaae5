/*
 * Turns each compass reading into a 200 ms linear rotation of the dial image and updates the angle
 * text.
 */
package app.ui.listeners;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import flc.ast.activity.CompassActivity;

import stark.common.basic.utils.CompassUtil;

public final class CompassAngleListener implements CompassUtil.IListener {
    public final CompassActivity activity;

    public CompassAngleListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAngleChanged(int orgAngle, int angle) {
        // Angles are negated so the dial turns against the heading, e.g. from 10 to 40 it rotates
        // from -10 to -40 degrees. The pivot sits at half the parent's width and height. fillAfter
        // keeps the final frame, so the next rotation starts where this one ended.
        Animation animation = new RotateAnimation(-orgAngle, -angle,
            Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        activity.mDataBinding.ivCompass.startAnimation(animation);
        activity.mDataBinding.tvAngle.setText(CompassActivity.angleTextOf(activity, angle));
    }
}
