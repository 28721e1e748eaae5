// Shared base of the video editor's stand-in work screens (VideoExtractAudioActivity,
// VideoGifActivity; the module is not served): a plain screen with a progress dialog; hasReqRet
// tells whether it was started for a result.
package com.stark.ve;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

public abstract class EditProgressActivity extends Activity {
    public boolean hasReqRet;
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasReqRet = getCallingActivity() != null;
        setContentView(new TextView(this));
    }

    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
