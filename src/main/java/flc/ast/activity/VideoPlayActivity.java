/*
 * Plays the video at videoPlayUrl full screen with the GSY player. The static fields sType and
 * videoPlayUrl must be set before the activity starts, because initView reads them directly.
 * Pressing back depends on sType. When it is 1, the URL is appended to the cached link play list,
 * saved as JSON, and RESULT_OK is set. Otherwise the file at that path is copied to a path
 * generated by WorkPathUtil. Pause, resume and destroy are forwarded to the player. Of the
 * player's event callbacks, only onPlayError does anything: it shows a centred toast and closes
 * the activity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import app.ui.listeners.VideoPlayClickListener;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.R;
import flc.ast.databinding.ActivityVideoPlayBinding;
import flc.ast.utils.CacheUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.WorkPathUtil;

public class VideoPlayActivity extends BaseNoModelActivity<ActivityVideoPlayBinding> implements VideoAllCallBack {

    /**
     * These are static, so they keep their values between launches, and every launch must assign
     * them first.
     */
    public static int sType;  // 0 文件管理  1 视频链接
    public static String videoPlayUrl;

    private StandardGSYVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtils
                .with(this)
                .setColor(getResources().getColor(R.color.white))
                .init();
        videoPlayer = mDataBinding.videoView;
        // The title shown is the file name part of the URL or path.
        videoPlayer.setUp(videoPlayUrl, true, FileUtils.getFileName(videoPlayUrl));
        //增加标题
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Bound to this player; onFullscreenClick uses it to rotate the screen when the fullscreen
        // button is pressed.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置旋转
        videoPlayer.getFullscreenButton().setOnClickListener(new VideoPlayClickListener(this, 0));
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new VideoPlayClickListener(this, 1));
        videoPlayer.startPlayLogic();
        //所有事件监听
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void onBackPressed() {
        // Type 1 adds the URL to the link history on every back press, without checking for
        // duplicates, so watching the same link twice stores it twice.
        if (sType == 1) {
            List<String> list = CacheUtil.getLinkPlayList();
            // When no cached list exists, a new one is created so that the add below always has a
            // list.
            if (CollectionUtils.isEmpty(list)) {
                list = new ArrayList<>();
            }
            // 视频链接下载播放
            list.add(videoPlayUrl);
            String json = GsonUtils.toJson(list);
            // The whole list is rewritten as JSON under key_link_play_list.
            CacheUtil.spUtils.put("key_link_play_list", json);
            setResult(Activity.RESULT_OK);
        } else {
            // 文件管理播放
            String fromPath = videoPlayUrl;
            // 目标文件path转化
            String toPath = WorkPathUtil.generateVideoFilePath(fromPath);
            File fromFile = FileUtils.getFileByPath(fromPath);
            File toFile = FileUtils.getFileByPath(toPath);

            // If the source path gives no file, nothing is copied and the activity still closes.
            if (fromFile != null) {
                if (fromFile.isDirectory()) {
                    // 复制目录
                    FileUtils.copy(fromFile, toFile);
                } else {
                    // 复制文件
                    FileUtils.copy(fromFile, toFile);
                }
            }
        }
        // Removes this activity as the callback before it closes, so later player events no longer
        // reach it.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    /**
     * These static helpers take the activity as an argument, so code outside the instance, such as
     * the click listeners, can trigger fullscreen rotation or the full back handling.
     */
    public static void onFullscreenClick(VideoPlayActivity activity, View v) {
        activity.orientationUtils.resolveByClick();
    }

    public static void onBackClick(VideoPlayActivity activity, View v) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GSY player's videos when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the activity pauses the video, and onResume continues it.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    /**
     * This and the other empty overrides ignore the player events they receive.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    /**
     * Closes with finish instead of onBackPressed, so after a playback error neither the history
     * update nor the file copy happens.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        // 居中显示提示
        ToastUtils toast = ToastUtils.getDefaultMaker();
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show("视频出现问题，请更换下一个查看");
        finish();
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }
}
