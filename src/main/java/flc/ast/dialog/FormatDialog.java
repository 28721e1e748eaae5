/*
 * Bottom-anchored dialog that runs a video conversion while it is shown. Callers set the path,
 * target format, output file name and listener through the setters before initView runs. initView
 * passes mVideoPath and mVideoFormat straight to VideoConverter.INSTANCE.convert, with a
 * FormatCallback bound to this dialog. The static getters expose the file name and format to code
 * holding the dialog, and cancelling closes this dialog together with the screens that led to it.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import click.ClickDispatcher;

import app.dialog.FormatCallback;
import dialogcallback.FormatListener;

import app.translate.ActionDispatcher;

import flc.ast.activity.FormatActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.databinding.DialogFormatBinding;

import java.util.LinkedList;

import seekbar.SeekBarDispatcher;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.media.video.VideoFormat;

import video.VideoConverter;

public class FormatDialog extends BaseSmartDialog<DialogFormatBinding> {
    private FormatListener mListener;
    private VideoFormat mVideoFormat;
    private String mFileName;
    private String mVideoPath;

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558517;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public static void cancelClick(FormatDialog dialog, View view) {
        dialog.onCancel(view);
    }

    public static String getFileName(FormatDialog dialog) {
        return dialog.mFileName;
    }

    public static VideoFormat getVideoFormat(FormatDialog dialog) {
        return dialog.mVideoFormat;
    }

    /**
     * The listener must be an ActionDispatcher whose context is a FormatActivity, or the casts
     * throw ClassCastException; with no listener set, cancel only dismisses.
     */
    private void onCancel(View v) {
        dismiss();
        if (mListener != null) {
            ActionDispatcher dispatcher = (ActionDispatcher) mListener;
            // Close the video picker still on the back stack, then the format screen itself
            for (Activity activity : ActivityUtils.getActivityList()) {
                if (activity.getClass().equals(SelVideoActivity.class)) {
                    activity.finish();
                    // Zero animation ids make the picker disappear without a transition.
                    activity.overridePendingTransition(0, 0);
                }
            }
            ((FormatActivity) dispatcher.context).finish();
        }
    }

    @Override
    public void initView(View v) {
        mDataBinding.confirmView.setOnClickListener(new ClickDispatcher(this, 9));
        mDataBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 1));

        // Conversion begins as soon as the view is set up, so a path or format set after this
        // point is not used.
        VideoConverter.INSTANCE.convert(mVideoPath, mVideoFormat, new FormatCallback(this));
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setListener(FormatListener listener) {
        mListener = listener;
    }

    public void setVideoFormat(VideoFormat videoFormat) {
        mVideoFormat = videoFormat;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

}
