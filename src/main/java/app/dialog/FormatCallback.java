package app.dialog;

import com.blankj.utilcode.util.V_2;

import flc.ast.databinding.DialogFormatBinding;
import flc.ast.dialog.FormatDialog;

import stark.common.basic.utils.RxUtil;

import video.VideoCallback;

public final class FormatCallback implements VideoCallback {

    public final FormatDialog dialog;

    public FormatCallback(FormatDialog formatDialog) {
        this.dialog = formatDialog;
    }

    @Override
    public void onSuccess(String str) {
        // The output path is handed to FileRenameCallback via RxUtil.create.
        RxUtil.create(new FileRenameCallback(this, str));
    }

    @Override
    public void onProgress(int i) {
        ((DialogFormatBinding) this.dialog.mDataBinding).a.setProgress(i);
    }

    @Override
    public void onFailure() {
        V_2 toast = V_2.a();
        // gravity 17 (centre), no offset
        toast.a = 17;
        // No x or y offset.
        toast.b = 0;
        toast.c = 0;
        V_2.b(toast, com.blankj.utilcode.util.h_2.B(2131886338, null));
    }
}
