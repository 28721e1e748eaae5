/*
 * Bottom-anchored dialog that edits a step target and a slogan. initView wires its buttons to
 * EditClickListener handlers, which call back through the static cancelClick and confirmClick. On
 * confirm, both fields are checked for emptiness, and the values are then stored through SPUtil
 * under "target" and "slogan". They are also copied into the hosting StepCounterActivity's text
 * views and reported to the EditListener with true.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import app.dialog.EditClickListener;
import app.dialog.EditListener;
import com.blankj.utilcode.util.ActivityUtils;

import flc.ast.activity.StepCounterActivity;
import flc.ast.databinding.DialogEditBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.SPUtil;

public class EditDialog extends BaseSmartDialog<DialogEditBinding> {
    private EditListener mListener;

    public EditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558516;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public static void cancelClick(EditDialog dialog, View view) {
        dialog.onCancel(view);
    }

    public static void confirmClick(EditDialog dialog, View view) {
        dialog.onConfirm(view);
    }

    private void onCancel(View v) {
        dismiss();
    }

    /**
     * The target field is checked first, so when both fields are empty only the target toast
     * shows, and the dialog stays open.
     */
    private void onConfirm(View v) {
        String targetBuffer = mDataBinding.secondEditText.getText().toString();
        if (TextUtils.isEmpty(targetBuffer)) {
            ToastUtils.showShort(2131886258);
            return;
        }
        String sloganBuffer = mDataBinding.firstEditText.getText().toString();
        if (TextUtils.isEmpty(sloganBuffer)) {
            ToastUtils.showShort(2131886259);
            return;
        }
        dismiss();
        // Without a listener the dialog still closes, but nothing is parsed, saved or shown.
        if (mListener != null) {
            // The text must parse as an int; for example, 3000000000 exceeds the int range and
            // parseInt throws NumberFormatException.
            int target = Integer.parseInt(targetBuffer);
            // The dialog must have been opened from a StepCounterActivity, or this cast throws
            // ClassCastException.
            StepCounterActivity activity = (StepCounterActivity) ActivityUtils.getActivityByContext(getContext());
            SPUtil.putInt(activity.mContext, "target", target);
            SPUtil.putString(activity.mContext, "slogan", sloganBuffer);
            // The shown target is built from the parsed int rather than the raw text, so an entry
            // of 0500 displays as 500.
            activity.mDataBinding.targetText.setText("\u76ee\u6807: " + target + "\u6b65");
            activity.mDataBinding.sloganText.setText(sloganBuffer);
            mListener.onEdited(true);
        }
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvEditCancel.setOnClickListener(new EditClickListener(this, 0));
        mDataBinding.tvEditConfirm.setOnClickListener(new EditClickListener(this, 1));
    }

    public void setListener(EditListener listener) {
        mListener = listener;
    }
}
