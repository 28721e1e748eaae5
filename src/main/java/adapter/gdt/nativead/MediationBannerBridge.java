package adapter.gdt.nativead;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * A GDT banner under mediation. Its listener is an AdCallbackAdapter of a type other than 1 and 6;
 * the banner's events reach the host's mGMAd, and its load result reaches the bid context.
 */
public final class MediationBannerBridge extends MediationBaseAdBridge {
    // Set once the load result has been reported, so only the first of success and failure counts.
    public boolean finished;
    public final MediationBidContext bidContext;
    public UnifiedBannerView bannerView;

    public MediationBannerBridge(MediationBidContext bidContext, Function<SparseArray<Object>, Object> gmAd) {
        super(gmAd);
        this.bidContext = bidContext;
    }
}
