// Stand-in for the video editor's GIF viewer (not served): a plain screen that shows the name of the
// file it was started with.
package com.stark.ve.gif;

import android.app.Activity;
import android.content.Context;

import com.stark.ve.FileViewActivity;

public class ShowGifActivity extends FileViewActivity {
    public static void start(Context context, String path) {
        context.startActivity(intent(context, ShowGifActivity.class, path));
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(intent(activity, ShowGifActivity.class, path), requestCode);
    }
}
