package gdt;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * Hears a native ad's shows and clicks. Kind 5 passes them to a mediation native ad; any other
 * kind (2) treats target as a NativeAdItemHolder and reports them to its handler.
 */
public final class NativeAdEventListener implements NativeADEventListener {
    public final Object target;
    public final int kind;

    public NativeAdEventListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onADExposed() {
        if (kind == 5) {
            ((MediationNativeAd) target).notifyOnShowAd();
        } else {
            ((NativeAdItemHolder) target).sendEvent(60009);
        }
    }

    @Override
    public void onADClicked() {
        if (kind == 5) {
            ((MediationNativeAd) target).notifyOnClickAd();
        } else {
            ((NativeAdItemHolder) target).notifyClicked();
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
