/*
 * Runs after a format conversion has written its output file. In the background it renames that
 * file to the name and format suffix currently chosen in the FormatDialog. With the result it
 * either reports failure through FormatCallback, or copies the renamed file to public storage and
 * switches the dialog's texts. The path field holds the conversion's output path, and the
 * FormatCallback supplies both the dialog and the failure handler.
 */
package app.dialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.dialog.FormatDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 文件重命名回调
 */
public final class FileRenameCallback implements RxUtil.Callback<Boolean> {

    /**
     * 文件路径
     */
    public final String path;

    public final FormatCallback formatCallback;

    public FileRenameCallback(FormatCallback formatCallback, String path) {
        this.formatCallback = formatCallback;
        this.path = path;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        boolean success = false;
        File file = FileUtils.getFileByPath(this.path);
        String fileName = FormatDialog.getFileName(this.formatCallback.dialog);
        // Name and suffix are joined directly, so name "clip" with suffix ".mp4" gives "clip.mp4".
        String newName = fileName + FormatDialog.getVideoFormat(this.formatCallback.dialog).getSuffix();
        // Fails when the output file is missing or the new name is empty or only whitespace.
        if (file != null && file.exists() && !StringUtils.isSpace(newName)) {
            // If the file already carries the wanted name, no rename is needed and the step counts
            // as success.
            if (!newName.equals(file.getName())) {
                File target = new File(file.getParent() + File.separator + newName);
                // An existing file at the target is never overwritten; that case and a failed
                // renameTo both leave success false.
                if (!target.exists() && file.renameTo(target)) {
                    success = true;
                }
            } else {
                success = true;
            }
        }
        // One result is emitted per run, true only after a rename or when the name was already
        // right.
        emitter.onNext(success);
    }

    @Override
    public void accept(Boolean renamed) {
        // A failed rename is reported as the conversion's failure, and nothing is copied.
        if (!renamed) {
            this.formatCallback.onFailure();
            return;
        }
        // Rebuilds the renamed target path: the original path up to and including its
        // last separator, then name and suffix. "/a/b.mp4" with name "c" and suffix ".avi" gives
        // "/a/c.avi".
        String dir = "";
        if (!StringUtils.isSpace(this.path)) {
            int lastIndexOf = this.path.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                dir = this.path.substring(0, lastIndexOf + 1);
            }
        }
        String targetPath = dir + FormatDialog.getFileName(this.formatCallback.dialog)
                + FormatDialog.getVideoFormat(this.formatCallback.dialog).getSuffix();

        // Hands the dialog's context and the rebuilt path to FileP2pUtil to copy the file to
        // public storage.
        FileP2pUtil.copyPrivateVideoToPublic(this.formatCallback.dialog.getContext(), targetPath);

        ToastUtils.showShort(this.formatCallback.dialog.getContext().getString(2131886766));

        // On success the dialog's confirm button, title and description are set to fixed string
        // resources.
        this.formatCallback.dialog.mDataBinding.confirmView.setText(this.formatCallback.dialog.getContext().getString(2131886336));
        this.formatCallback.dialog.mDataBinding.tvTitle.setText(this.formatCallback.dialog.getContext().getString(2131886340));
        this.formatCallback.dialog.mDataBinding.tvDesc.setText(this.formatCallback.dialog.getContext().getString(2131886341));
    }
}
