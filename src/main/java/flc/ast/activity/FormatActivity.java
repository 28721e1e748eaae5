/*
 * A screen for converting the video at the static sFilePath, which must be set before the activity
 * opens. It previews the video, lists target formats in a horizontal row, and lets the user pick
 * resolution, code rate and frame rate from one-column wheel pickers. When the user starts, the
 * three option texts are pushed to VideoConverter and a FormatDialog is shown with the chosen
 * format, the file name and the path. The file name can be edited first through a RenameDialog.
 */
package flc.ast.activity;

import selection.SelectionDispatcher;

import wheel.WheelOptions;

import formats.FormatCatalog;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiHandler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import app.ads.callback.AdCallbackAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FormatAdapter;
import flc.ast.databinding.ActivityFormatBinding;
import flc.ast.dialog.FormatDialog;
import flc.ast.dialog.RenameDialog;

import events.SecondColumnListener;

import java.util.Arrays;
import java.util.List;

import pickerconfig.PickerConfig;

import picker.OptionsPicker;

import style.DividerStyle;

import wheeladapter.ListWheelAdapter;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;

import app.translate.ActionDispatcher;

import video.VideoConverter;

public class FormatActivity extends BaseAc<ActivityFormatBinding> {
    /**
     * Read in initView, initData and when each dialog is built, so it has to hold a path before
     * the screen opens.
     */
    public static String sFilePath;
    private FormatAdapter mFormatAdapter;
    private List<String> mResolution;
    private List<String> mCodeRate;
    private List<String> mFrameRate;
    /**
     * Stays null until a format row is tapped, and tv_start refuses to go on while it is null.
     */
    private VideoFormat mFormat;

    @Override
    public int onCreate() {
        return R.layout.activity_format;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.videoView.setOnClickListener(this);
        mDataBinding.tvResolution.setOnClickListener(this);
        mDataBinding.tvCodeRate.setOnClickListener(this);
        mDataBinding.tvFrameRate.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        mDataBinding.tvFileName.setOnClickListener(this);
        mDataBinding.videoView.setVideoPath(sFilePath);
        // Moves to the 1 ms mark so the view has a frame to show before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the play icon is shown again, matching the paused state in
                // the video tap toggle.
                mDataBinding.ivPlay.setVisibility(View.VISIBLE);
            }
        });

        mDataBinding.rvFormat.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFormatAdapter = new FormatAdapter();
        mDataBinding.rvFormat.setAdapter(mFormatAdapter);
        mFormatAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The name is shown without its extension, and the extension is shown separately after the
        // "video" label.
        mDataBinding.tvFileName.setText(FileUtils.getFileNameNoExtension(sFilePath));
        mDataBinding.tvExtension.setText(getString(R.string.video) + FileUtils.getFileExtension(sFilePath));
        List<VideoFormat> videoFormatList = FormatCatalog.INSTANCE.getFormats();
        mFormatAdapter.setNewInstance(videoFormatList);
        // These lists back the wheel pickers, and showOptions matches each TextView's current text
        // against them to preselect an entry.
        mResolution = Arrays.asList(getResources().getStringArray(R.array.array_resolution));
        mCodeRate = Arrays.asList(getResources().getStringArray(R.array.array_code_rate));
        mFrameRate = Arrays.asList(getResources().getStringArray(R.array.array_frame_rate));
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, before the back check and before anything is passed
        // to the base class.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void onClickCallback(View view) {
        // onClickCallback handles the ids of the views registered in initView.
        if (view.getId() == R.id.tv_start) {
            if (mFormat == null) {
                ToastUtils.showShort(R.string.click_correct_movie);
                return;
            }
            FormatDialog formatDialog = new FormatDialog(mContext);
            formatDialog.setVideoFormat(mFormat);
            // The name is taken from the TextView, so a name changed through the rename dialog is
            // the one used.
            formatDialog.setFileName(mDataBinding.tvFileName.getText().toString());
            formatDialog.setVideoPath(sFilePath);
            formatDialog.setListener(new ActionDispatcher(this, 19));
            // The options are read from the three TextViews as they currently show, before the
            // dialog opens.
            VideoConverter.INSTANCE.setOptions(mDataBinding.tvResolution.getText().toString(),
                    mDataBinding.tvCodeRate.getText().toString(), mDataBinding.tvFrameRate.getText().toString());
            formatDialog.show();
        } else if (view.getId() == R.id.tv_file_name) {
            RenameDialog renameDialog = new RenameDialog(mContext);
            // The extension is passed with a leading dot, for example "mp4" becomes ".mp4".
            renameDialog.setExtensionName("." + FileUtils.getFileExtension(sFilePath));
            renameDialog.setListener(new MultiHandler(this, 22));
            renameDialog.show();
        } else if (view.getId() == R.id.tv_resolution) {
            showOptions(mDataBinding.tvResolution, mResolution, getString(R.string.resolution));
        } else if (view.getId() == R.id.tv_code_rate) {
            showOptions(mDataBinding.tvCodeRate, mCodeRate, getString(R.string.code_rate));
        } else if (view.getId() == R.id.tv_frame_rate) {
            showOptions(mDataBinding.tvFrameRate, mFrameRate, getString(R.string.frame_rate));
        } else if (view.getId() == R.id.video_view) {
            // Tapping the video toggles playback: if it is playing, the video pauses and the play
            // icon is shown; otherwise the icon is hidden and playback starts.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setVisibility(View.VISIBLE);
                mDataBinding.videoView.pause();
            } else {
                mDataBinding.ivPlay.setVisibility(View.INVISIBLE);
                mDataBinding.videoView.start();
            }
        }
    }

    /**
     * Builds and shows a picker with one column for the given list. The choice is delivered
     * through a SelectionDispatcher that holds the target TextView and the list.
     */
    private void showOptions(final TextView tvShow, List<String> datas, String title) {
        SelectionDispatcher selectListener = new SelectionDispatcher(19, tvShow, datas);
        PickerConfig config = new PickerConfig();
        config.font = Typeface.MONOSPACE;
        config.dividerType = DividerStyle.FILL;
        config.visibleItemCount = 9;
        config.layoutRes = R.layout.wc_options;
        config.context = mContext;
        config.selectListener = selectListener;
        config.title = title;
        // Preselects the entry that matches the current text, for example index 1 when the
        // TextView shows the list's second entry. indexOf returns -1 when the text is not in the
        // list.
        config.selectedIndex = datas.indexOf(tvShow.getText().toString());
        OptionsPicker picker = new OptionsPicker(config);
        WheelOptions wheelOptions = picker.wheelOptions;
        wheelOptions.firstItems = datas;
        ListWheelAdapter wheelAdapter = new ListWheelAdapter(0, datas);
        WheelView firstWheel = wheelOptions.firstWheel;
        firstWheel.setAdapter(wheelAdapter);
        // This 0 is a starting value; it is replaced by selectedIndex further down.
        firstWheel.setCurrentItem(0);
        WheelView secondWheel = wheelOptions.secondWheel;
        // The second and third wheels are set back to their own current items.
        secondWheel.setCurrentItem(secondWheel.getCurrentItem());
        WheelView thirdWheel = wheelOptions.thirdWheel;
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
        firstWheel.setIsOptions(true);
        secondWheel.setIsOptions(true);
        thirdWheel.setIsOptions(true);
        // Only the first column is ever shown.
        secondWheel.setVisibility(View.GONE);
        thirdWheel.setVisibility(View.GONE);
        AdCallbackAdapter itemSelectedListener = new AdCallbackAdapter(wheelOptions, 15);
        new SecondColumnListener(wheelOptions, 13);
        firstWheel.setOnItemSelectedListener(itemSelectedListener);
        if (picker.wheelOptions != null) {
            int selectedIndex = config.selectedIndex;
            // firstItems was assigned above, so this branch runs and the first wheel moves to the
            // preselected index.
            if (picker.wheelOptions.firstItems != null) {
                picker.wheelOptions.firstWheel.setCurrentItem(selectedIndex);
            }
        }
        // Attaches the picker only when its root has no parent and it is not already showing, so
        // repeated calls do not add the view twice. It then marks the picker as showing, adds it
        // to the decor view, starts the in-animation and requests focus.
        if (picker.rootView.getParent() == null && !picker.showing) {
            picker.showing = true;
            ViewGroup rootView = picker.rootView;
            config.decorView.addView(rootView);
            picker.contentContainer.startAnimation(picker.inAnimation);
            picker.rootView.requestFocus();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // When the selection moves, both the old and the new rows are notified so the adapter
        // redraws each of them. mFormat is updated even when the same row is tapped again.
        int oldPosition = mFormatAdapter.selectedPosition;
        if (oldPosition != position) {
            mFormatAdapter.notifyItemChanged(oldPosition);
            mFormatAdapter.selectedPosition = position;
            mFormatAdapter.notifyItemChanged(position);
        }
        mFormat = mFormatAdapter.getItem(position);
    }

}
