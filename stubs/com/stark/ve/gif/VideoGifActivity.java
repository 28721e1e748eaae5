// Stand-in for the video editor's video-to-GIF screen (not served): a plain screen with a progress
// dialog; a failure closes it and shows the message; hasReqRet tells whether it was started for a
// result.
package com.stark.ve.gif;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.EditProgressActivity;

public class VideoGifActivity extends EditProgressActivity {
    public void onEditProgress(int progress) {
        showDialog(progress + "%");
    }

    public void onEditFailure(Throwable error, String msg) {
        dismissDialog();
        ToastUtils.showShort(msg);
    }
}
