/*
 * Receives a video conversion's progress, success and failure events for a FormatDialog. Progress
 * values move the dialog's progress bar, and success starts a FileRenameCallback on the output
 * path through RxUtil. Failure shows a short toast.
 */
package app.dialog;

import android.view.Gravity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.dialog.FormatDialog;

import stark.common.basic.utils.RxUtil;

import video.VideoCallback;

public final class FormatCallback implements VideoCallback {

    public final FormatDialog dialog;

    public FormatCallback(FormatDialog formatDialog) {
        this.dialog = formatDialog;
    }

    @Override
    public void onSuccess(String outPath) {
        RxUtil.create(new FileRenameCallback(this, outPath));
    }

    @Override
    public void onProgress(int progress) {
        this.dialog.mDataBinding.progressSeekBar.setProgress(progress);
    }

    @Override
    public void onFailure() {
        ToastUtils toast = ToastUtils.make();
        // Gravity CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show(StringUtils.getString(2131886338));
    }
}
