package adapter.gdt.nativead;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;

/** Finds the adapter ad of each loaded express view; an ad leaves the map when destroyed. */
public final class ExpressAdManager {
    public static HashMap<NativeExpressADView, GdtExpressNativeAd> expressViewMap = new HashMap<>();
}
