package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.function.Function;

public final class BiddingUtil {
    /**
     * The GDT loss reason for a mediation one: low price 1, time out 2, no ad 3, ad data error 4,
     * anything else 10001 (other).
     */
    public static int toLossReason(MediationConstant.BiddingLossReason reason) {
        switch (reason) {
            case LOW_PRICE:
                return 1;
            case TIME_OUT:
                return 2;
            case NO_AD:
                return 3;
            case AD_DATA_ERROR:
                return 4;
            default:
                return 10001;
        }
    }

    /** Reads the host's view binder; no binder gives null. An id the binder lacks is 0. */
    public static MediationViewBinder toViewBinder(Function<Integer, Object> binder) {
        if (binder == null) {
            return null;
        }
        MediationViewBinder viewBinder = new MediationViewBinder();
        viewBinder.mediaViewId = viewId(binder.apply(MediationViewBinder.KEY_MEDIA_VIEW_ID));
        viewBinder.callToActionId = viewId(binder.apply(MediationViewBinder.KEY_CALL_TO_ACTION_ID));
        return viewBinder;
    }

    private static int viewId(Object value) {
        return value instanceof Integer ? (Integer) value : 0;
    }
}
