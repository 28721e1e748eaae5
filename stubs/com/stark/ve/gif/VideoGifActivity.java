// Stand-in for the video editor's video-to-GIF screen (not served): a plain screen with a progress
// dialog; a failure closes it and shows the message; hasReqRet tells whether it was started for a
// result.
package com.stark.ve.gif;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

public class VideoGifActivity extends Activity {
    public boolean hasReqRet;
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasReqRet = getCallingActivity() != null;
        setContentView(new TextView(this));
    }

    public void onEditProgress(int progress) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        mDialog.setMessage(progress + "%");
        mDialog.show();
    }

    public void onEditFailure(Throwable error, String msg) {
        dismissDialog();
        ToastUtils.showShort(msg);
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
