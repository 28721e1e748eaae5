// Stands in for the GDT ad SDK's self-render native ad (com.qq.e.ads.nativ.NativeUnifiedADData, not
// served): the calls an adapter makes on a loaded ad. The ad network implements it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.LADI;

import java.util.List;

public interface NativeUnifiedADData extends LADI {
    boolean isValid();

    int getECPM();

    void setBidECPM(int price);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    int getAppStatus();

    int getVideoDuration();

    String getCTAText();

    void bindCTAViews(List<View> views);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> creativeViews);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void pauseAppDownload();

    void resumeAppDownload();

    void negativeFeedback();

    void resume();

    void pauseVideo();

    void destroy();
}
