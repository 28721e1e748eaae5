package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/** The loader a bridge reports its load result to, and which tells the slot's bidding mode. */
public final class MediationBidContext {
    public final MediationAdLoaderBaseFunction callback;

    public MediationBidContext(MediationAdLoaderBaseFunction callback) {
        this.callback = callback;
    }
}
