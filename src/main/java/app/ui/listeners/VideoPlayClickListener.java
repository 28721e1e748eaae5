/*
 * Sends a click to the activity's fullscreen handler when the code is 0, and to its back handler
 * for any other code.
 */
package app.ui.listeners;

import android.view.View;

import flc.ast.activity.VideoPlayActivity;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final int clickType;
    public final VideoPlayActivity activity;

    public VideoPlayClickListener(VideoPlayActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0:
                VideoPlayActivity.onFullscreenClick(activity, v);
                break;
            default:
                VideoPlayActivity.onBackClick(activity, v);
        }
    }
}
