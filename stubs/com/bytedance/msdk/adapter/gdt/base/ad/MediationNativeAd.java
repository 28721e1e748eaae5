// Stands in for the mediation SDK's native ad base
// (com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd, not served). Shows and clicks reach the
// host's callback with the same event codes as the other adapter ads (1008, 1009).
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import java.util.function.Function;

public abstract class MediationNativeAd extends MediationBaseAdBridge {
    private final MediationAdLoaderBaseFunction adLoader;
    private int imageMode;

    public MediationNativeAd(MediationAdLoaderBaseFunction adLoader, Function gmAd) {
        super(gmAd);
        this.adLoader = adLoader;
    }

    public boolean isServerBidding() {
        return adLoader != null && adLoader.isServerBidding();
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    public int getImageMode() {
        return imageMode;
    }

    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    public void notifyOnClickAd() {
        notifyEvent(1009);
    }

    private void notifyEvent(int code) {
        if (mGMAd != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(-99999987, code);
            event.put(-99999985, Void.class);
            mGMAd.apply(event);
        }
    }
}
