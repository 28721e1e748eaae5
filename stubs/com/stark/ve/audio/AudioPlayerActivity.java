// Stand-in for the video editor's audio player (not served): a plain screen that shows the name of the
// file it was started with.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;

import com.stark.ve.FileViewActivity;

public class AudioPlayerActivity extends FileViewActivity {
    public static void start(Context context, String path) {
        context.startActivity(intent(context, AudioPlayerActivity.class, path));
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(intent(activity, AudioPlayerActivity.class, path), requestCode);
    }
}
