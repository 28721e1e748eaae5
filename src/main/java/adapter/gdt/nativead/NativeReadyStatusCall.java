/*
 * Answers the ready query for a GdtNativeAd by reading owner.adData each time call runs. Ad data
 * that is absent or not valid gives AD_IS_NOT_READY.
 */
package adapter.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

/** Ready when the ad data exists and reports itself valid. */
public final class NativeReadyStatusCall implements Callable {
    public final GdtNativeAd owner;

    public NativeReadyStatusCall(GdtNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // The null check comes first, so an ad with no data reads as not ready instead of
        // throwing.
        if (owner.adData != null && owner.adData.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
