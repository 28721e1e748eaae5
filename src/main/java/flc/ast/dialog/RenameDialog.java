/*
 * The dialog inflates the dialog_rename layout and sits at the bottom of the screen. Callers set
 * the extension and the listener before the view is set up. initView then writes the extension
 * text and attaches a RenameClickListener to each image, built with this dialog and 0 for cancel
 * or 1 for confirm. The static click methods expose the private cancel and confirm handlers to
 * code outside the class.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import app.dialog.RenameClickListener;
import app.dialog.RenameListener;

import flc.ast.R;
import flc.ast.databinding.DialogRenameBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom dialog that asks for a new file name, the extension shown beside it. An empty name shows
 * a message and the dialog stays open; otherwise it closes and the listener gets the name.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameBinding> {
    private RenameListener mListener;
    private String mExtensionName;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public static void cancelClick(RenameDialog dialog, View view) {
        dialog.onCancel(view);
    }

    public static void confirmClick(RenameDialog dialog, View view) {
        dialog.onConfirm(view);
    }

    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(View v) {
        // Surrounding spaces are dropped, so "  clip " becomes "clip", and a name made only of
        // spaces counts as empty.
        String name = mDataBinding.etRename.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.rename_empty_tip);
            return;
        }
        // The dialog closes before the listener runs; if no listener is set, confirming only
        // closes the dialog.
        dismiss();
        if (mListener != null) {
            mListener.onRename(name);
        }
    }

    @Override
    public void initView(View v) {
        // Only here is the extension copied to the view, so setExtensionName must come before the
        // view is set up; a value set later is not shown.
        mDataBinding.tvExtension.setText(mExtensionName);
        mDataBinding.ivCancel.setOnClickListener(new RenameClickListener(this, 0));
        mDataBinding.ivConfirm.setOnClickListener(new RenameClickListener(this, 1));
    }

    public void setExtensionName(String extensionName) {
        mExtensionName = extensionName;
    }

    public void setListener(RenameListener listener) {
        mListener = listener;
    }
}
