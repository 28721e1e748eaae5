/*
 * Bottom-anchored confirmation dialog. initView wires the two buttons to DeleteClickListener
 * handlers, which reach back through the static cancelClick and confirmClick entry points. Both
 * paths dismiss the dialog, and only confirm then notifies the ConfirmCallback given to
 * setListener, if one was set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.dialog.ConfirmCallback;
import app.dialog.DeleteClickListener;

import flc.ast.databinding.DialogDelBinding;

import stark.common.basic.base.BaseSmartDialog;

public class DelDialog extends BaseSmartDialog<DialogDelBinding> {
    private ConfirmCallback mListener;

    public DelDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558515;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public static void cancelClick(DelDialog dialog, View view) {
        dialog.onCancel(view);
    }

    public static void confirmClick(DelDialog dialog, View view) {
        dialog.onConfirm(view);
    }

    private void onCancel(View v) {
        dismiss();
    }

    /**
     * Dismisses before calling back, so the callback runs with the dialog already closing; with no
     * listener set, confirm behaves exactly like cancel.
     */
    private void onConfirm(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    @Override
    public void initView(View v) {
        mDataBinding.ivCancel.setOnClickListener(new DeleteClickListener(this, 0));
        mDataBinding.ivConfirm.setOnClickListener(new DeleteClickListener(this, 1));
    }

    public void setListener(ConfirmCallback listener) {
        mListener = listener;
    }
}
