package app.ads.layout;

import android.view.ViewTreeObserver;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;

import adapter.gdt.nativead.GdtNativeAd;

/**
 * Type 1: once the native ad's MediaView is laid out, binds it to the ad data, with the ad's video
 * option or a default one, and stops listening.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GdtNativeAd owner;
    public final int type;

    public GlobalLayoutListener(GdtNativeAd owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onGlobalLayout() {
        MediaView mediaView = owner.mediaView;
        if (mediaView == null) {
            return;
        }
        mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (owner.adData != null) {
            VideoOption option = owner.videoOption == null ? new VideoOption.Builder().build() : owner.videoOption;
            owner.adData.bindMediaView(mediaView, option, null);
        }
    }
}
