// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served): holds the one media player
// that plays at a time; releaseAllVideos() stops and frees it.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    private static MediaPlayer sPlayer;

    /** Makes player the current one, releasing the one that played before. */
    public static void setCurrent(MediaPlayer player) {
        if (sPlayer != null && sPlayer != player) releaseAllVideos();
        sPlayer = player;
    }

    public static MediaPlayer getCurrent() {
        return sPlayer;
    }

    public static void releaseAllVideos() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
