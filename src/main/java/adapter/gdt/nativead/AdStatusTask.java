/*
 * Answers the host's ready query for a GdtUnifiedNativeAd by reading owner.unifiedAd each time
 * call runs, so the answer reflects the ad's state at that moment rather than at construction.
 */
package adapter.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

/** Ready when the unified ad exists and reports itself valid. */
public final class AdStatusTask implements Callable<MediationConstant.AdIsReadyStatus> {
    public final GdtUnifiedNativeAd owner;

    public AdStatusTask(GdtUnifiedNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final MediationConstant.AdIsReadyStatus call() {
        // The null check comes first, so a unified ad that is not yet set reads as not ready
        // instead of throwing.
        if (owner.unifiedAd != null && owner.unifiedAd.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
