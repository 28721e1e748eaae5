// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served): a view that plays a
// URL or file through android.media.MediaPlayer on a TextureView, with a title, a back and a
// full-screen button; a tap pauses or resumes, a horizontal drag seeks when touch is enabled;
// events go to the VideoAllCallBack, a source that fails to load or play to onPlayError.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private VideoAllCallBack mCallBack;
    private String mUrl;
    private String mTitle;
    private boolean mTouchWidget;
    private boolean mPausedByHost;
    private float mDownX;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setVisibility(GONE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * cacheWithPlay is ignored here and the source is always read directly, whereas the library,
     * given true, plays through a local cache that keeps the file as it downloads.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * Only a horizontal drag, as a seek, is acted on in this stub, while a touch-enabled player in
     * the library also changes volume and brightness on vertical drags.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWidget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    /** Prepares on the next turn of the main loop, as the library does off the caller's call. */
    public void startPlayLogic() {
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        GSYVideoManager.setCurrent(player);
        // a surface that comes later is handed over by onSurfaceTextureAvailable
        if (mSurface != null) player.setSurface(mSurface);
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (mCallBack != null) mCallBack.onPrepared(mUrl, mTitle, this);
        });
        player.setOnCompletionListener(mp -> {
            if (mCallBack != null) mCallBack.onAutoComplete(mUrl, mTitle, this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        post(() -> {
            if (mPlayer != player || GSYVideoManager.getCurrent() != player) return;
            if (mCallBack != null) mCallBack.onStartPrepared(mUrl, mTitle, this);
            try {
                player.setDataSource(mUrl);
                player.prepareAsync();
            } catch (Exception e) {
                onError();
            }
        });
    }

    private void onError() {
        if (isCurrent()) GSYVideoManager.releaseAllVideos();
        if (mCallBack != null) mCallBack.onPlayError(mUrl, mTitle, this);
    }

    private boolean isCurrent() {
        return mPlayer != null && GSYVideoManager.getCurrent() == mPlayer;
    }

    public void onVideoPause() {
        if (isCurrent() && mPlayer.isPlaying()) {
            mPlayer.pause();
            mPausedByHost = true;
        }
    }

    public void onVideoResume() {
        if (isCurrent() && mPausedByHost) {
            mPausedByHost = false;
            mPlayer.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCurrent()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (mTouchWidget && Math.abs(dx) > getWidth() / 10f && getWidth() > 0) {
                int to = mPlayer.getCurrentPosition() + (int) (dx / getWidth() * mPlayer.getDuration());
                mPlayer.seekTo(Math.max(0, Math.min(to, mPlayer.getDuration())));
            } else if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (isCurrent()) mPlayer.setSurface(mSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (isCurrent()) mPlayer.setSurface(null);
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
