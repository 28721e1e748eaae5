package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

/** Hears the video of a native ad's MediaView; the events are only logged, under tag. */
public final class MediaViewListener implements NativeADMediaListener {
    public final String tag;

    public MediaViewListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onVideoInit() {
        MediationApiLog.i(tag, "onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        MediationApiLog.i(tag, "onVideoLoading");
    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(tag, "onVideoReady");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        MediationApiLog.i(tag, "onVideoLoaded: " + videoDuration);
    }

    @Override
    public void onVideoStart() {
        MediationApiLog.i(tag, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        MediationApiLog.i(tag, "onVideoPause");
    }

    @Override
    public void onVideoResume() {
        MediationApiLog.i(tag, "onVideoResume");
    }

    @Override
    public void onVideoCompleted() {
        MediationApiLog.i(tag, "onVideoCompleted");
    }

    @Override
    public void onVideoError(AdError adError) {
        MediationApiLog.i(tag, "onVideoError: " + (adError != null ? adError.getErrorMsg() : null));
    }

    @Override
    public void onVideoClicked() {
        MediationApiLog.i(tag, "onVideoClicked");
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(tag, "onVideoStop");
    }
}
