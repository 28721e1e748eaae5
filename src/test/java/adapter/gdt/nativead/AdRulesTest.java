/*
 * Checks adapter rules outside a full host flow. The first test maps SDK app statuses to the
 * host's status codes. The second shows the fallback answers a query gets from a thread other than
 * the main one. The third shows that the banner bridge copies the eCPM level under multi-bidding
 * and acts only on the first load outcome.
 */
package adapter.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.*;
import com.bytedance.sdk.openadsdk.mediation.*;
import com.qq.e.ads.banner2.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import app.ads.callback.AdCallbackAdapter;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final AdFakes fakes = new AdFakes();

    @Test
    public void appStatusesMapToTheirCodes() {
        List<Integer> codes = new ArrayList<>();
        GdtUnifiedNativeAd ad = new GdtUnifiedNativeAd(null, fakes.host);
        ad.unifiedAd = fakes.ad();
        // Each pass overwrites the single getAppStatus answer, so each call sees only its own
        // status. The nine statuses are expected to map in order to 0, 6, 8, 2, 5, 4, 3, 7, 1; for
        // example, 4 gives 2 and 3 gives 1.
        for (int status : new int[]{0, 1, 2, 4, 8, 16, 32, 64, 3}) {
            fakes.answers.put("getAppStatus", status);
            codes.add((Integer) ad.applyFunction(8193, null, Integer.class));
        }
        assertEquals(Arrays.asList(0, 6, 8, 2, 5, 4, 3, 7, 1), codes);
    }

    @Test
    public void queriesFromAnotherThreadFallBackWhenTheMainThreadDoesNotAnswer() throws Exception {
        GdtUnifiedNativeAd ad = new GdtUnifiedNativeAd(null, fakes.host);
        ad.unifiedAd = fakes.ad();
        // The queries run on a new thread while the main looper is never idled. The expected
        // answers are the fallbacks 1 and not ready, even though isValid answers true.
        ad.useMainThread = true;
        fakes.answers.put("isValid", true);
        Object[] answers = new Object[2];
        Thread host = new Thread(() -> {
            answers[0] = ad.applyFunction(8193, null, Integer.class);
            answers[1] = ad.applyFunction(8121, null, Object.class);
        });
        host.start();
        // Joining before the assertion makes sure both entries of answers have been written.
        host.join();
        assertArrayEquals(new Object[]{1, MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY}, answers);
    }

    @Test
    public void bannerBridgeReportsALevelUnderMultiBiddingAndOnlyTheFirstOutcome() {
        List<String> failures = new ArrayList<>();
        MediationAdLoaderBaseFunction loader = new MediationAdLoaderBaseFunction() {
            public boolean isMultiBidding() {
                return true;
            }

            public void notifyAdFailed(int code, String msg) {
                failures.add(code + " " + msg);
            }
        };
        // The level "B" is what the bridge is expected to copy when the ad is received.
        UnifiedBannerView view = new UnifiedBannerView() {
            public String getECPMLevel() {
                return "B";
            }
        };
        MediationBannerBridge levelled = new MediationBannerBridge(new MediationBidContext(loader), fakes.host);
        levelled.bannerView = view;
        new AdCallbackAdapter(levelled, 10).onADReceive();
        assertEquals("B", levelled.getCpmLevel());

        // A second bridge over the same loader and view: only the first onNoAD reports a failure,
        // with code -1. The receive and the failure after it are ignored, so the level stays null.
        MediationBannerBridge failed = new MediationBannerBridge(new MediationBidContext(loader), fakes.host);
        failed.bannerView = view;
        AdCallbackAdapter listener = new AdCallbackAdapter(failed, 10);
        listener.onNoAD(null);
        listener.onADReceive();
        listener.onNoAD(null);
        assertEquals(Collections.singletonList("-1 位置错误"), failures);
        assertNull(failed.getCpmLevel());
    }
}
