/*
 * Callable that answers whether the owner's splash ad can be shown. It reports ready only when the
 * ad exists, the SDK reports it valid, and the owner's fail tracker has not reported a failure;
 * otherwise it reports not ready.
 */
package adapter.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class ReadyStatusCall implements Callable {
    public final GdtSplashAd owner;

    public ReadyStatusCall(GdtSplashAd ad) {
        owner = ad;
    }

    @Override
    public final Object call() {
        LiteAbstractAD splashAd = owner.splashAd;
        if (splashAd != null && splashAd.isValid() && !owner.failTracker.hasNotifyFail()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
