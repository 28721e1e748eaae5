package adapter.gdt.nativead;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import java.util.function.Function;

/**
 * A GDT reward (full-screen video) ad under mediation. Its listener is an AdCallbackAdapter of a type
 * other than 5, which reports the earned reward with this slot's amount and name to the host's mGMAd.
 */
public final class MediationRewardBridge extends MediationBaseAdBridge {
    public MediationRewardBridge(Function<SparseArray<Object>, Object> gmAd, int rewardAmount, String rewardName) {
        super(gmAd);
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }
}
