package adapter.gdt.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import app.ads.callback.AdCallbackAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdFakes fakes = new AdFakes();

    @Test
    public void lossReasonsMapToGdtCodes() {
        List<Integer> codes = new ArrayList<>();
        for (MediationConstant.BiddingLossReason reason : MediationConstant.BiddingLossReason.values()) {
            codes.add(BiddingUtil.toLossReason(reason));
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 10001), codes);
    }

    @Test
    public void mainThreadWorkRunsInlineButPostAndOtherThreadsQueue() throws Exception {
        List<String> ran = new ArrayList<>();
        AdThreadUtil.post(() -> ran.add("post"));
        AdThreadUtil.execute(() -> ran.add("execute"));
        assertTrue(AdThreadUtil.submit(() -> ran.add("submit")).isDone());
        assertEquals(Arrays.asList("execute", "submit"), ran);

        Future<?>[] future = new Future<?>[1];
        Thread worker = new Thread(() -> {
            AdThreadUtil.execute(() -> ran.add("worker execute"));
            future[0] = AdThreadUtil.submit(() -> ran.add("worker submit"));
        });
        worker.start();
        worker.join();
        assertFalse(future[0].isDone());
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("execute", "submit", "post", "worker execute", "worker submit"), ran);
        assertTrue(future[0].isDone());
    }

    @Test
    public void queriesFromAnotherThreadFallBackWhenTheMainThreadDoesNotAnswer() throws Exception {
        GdtUnifiedNativeAd ad = new GdtUnifiedNativeAd(null, fakes.host);
        ad.unifiedAd = fakes.ad();
        ad.useMainThread = true;
        fakes.answers.put("isValid", true);
        fakes.answers.put("getExtraInfo", Collections.singletonMap("request_id", "r"));
        Object[] answers = new Object[2];
        Thread host = new Thread(() -> {
            answers[0] = ad.applyFunction(8147, null, String.class);
            answers[1] = ad.applyFunction(8121, null, Object.class);
        });
        host.start();
        host.join();
        assertArrayEquals(new Object[]{null, MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY}, answers);
    }

    @Test
    public void appStatusMapping() {
        GdtUnifiedNativeAd ad = new GdtUnifiedNativeAd(null, fakes.host);
        assertEquals(1, ad.mapAppStatus());
        ad.unifiedAd = fakes.ad();
        List<Integer> mapped = new ArrayList<>();
        for (int status : new int[]{0, 1, 2, 4, 8, 16, 32, 64, 3}) {
            fakes.answers.put("getAppStatus", status);
            mapped.add((Integer) ad.applyFunction(8193, null, Integer.class));
        }
        assertEquals(Arrays.asList(0, 6, 8, 2, 5, 4, 3, 7, 1), mapped);
    }

    @Test
    public void lossWithoutAReasonSendsNothingAndLogoNeedsAContext() {
        GdtNativeAd ad = new GdtNativeAd(null, fakes.host);
        ad.adData = fakes.ad();
        ad.applyFunction(8144, AdFakes.sparse(8006, Collections.singletonMap("bidding_lose_reason", "LOW_PRICE")), Void.class);
        ad.applyFunction(8144, AdFakes.sparse(), Void.class);
        assertEquals(Collections.emptyList(), fakes.calls);

        assertNull(ad.applyFunction(8267, null, Bitmap.class));
        ad.context = context;
        assertTrue(ad.applyFunction(8267, null, Bitmap.class) instanceof Bitmap);
    }

    @Test
    public void rebindKeepsTheWrapperAndOnlyTheDevelopersViews() {
        GdtNativeAd ad = new GdtNativeAd(null, fakes.host);
        ad.adData = fakes.ad();
        FrameLayout container = new FrameLayout(context);
        TextView title = new TextView(context);
        container.addView(title);
        ad.bindViews(null, container, null, null, null, null);
        NativeAdContainer root = (NativeAdContainer) container.getChildAt(0);
        View added = new View(context);
        root.addView(added);

        ad.bindViews(null, container, null, null, null, null);
        assertSame(root, container.getChildAt(0));
        assertEquals(1, root.getChildCount());
        assertSame(title, root.getChildAt(0));
    }

    @Test
    public void bannerBridgeReportsPriceOrLevelAndOnlyTheFirstOutcome() {
        List<String> results = new ArrayList<>();
        boolean[] client = {true};
        MediationAdLoaderBaseFunction loader = new MediationAdLoaderBaseFunction() {
            @Override
            public boolean isClientBidding() {
                return client[0];
            }

            @Override
            public boolean isMultiBidding() {
                return true;
            }

            @Override
            public void notifyAdFailed(int code, String msg) {
                results.add(code + " " + msg);
            }
        };
        UnifiedBannerView view = new UnifiedBannerView() {
            @Override
            public int getECPM() {
                return 150;
            }

            @Override
            public String getECPMLevel() {
                return "B";
            }
        };
        MediationBannerBridge priced = new MediationBannerBridge(new MediationBidContext(loader), fakes.host);
        priced.bannerView = view;
        new AdCallbackAdapter(priced, 10).onADReceive();
        assertEquals(150.0, priced.getCpm(), 0);
        assertNull(priced.getCpmLevel());

        client[0] = false;
        MediationBannerBridge levelled = new MediationBannerBridge(new MediationBidContext(loader), fakes.host);
        levelled.bannerView = view;
        new AdCallbackAdapter(levelled, 10).onADReceive();
        assertEquals("B", levelled.getCpmLevel());

        MediationBannerBridge failed = new MediationBannerBridge(new MediationBidContext(loader), fakes.host);
        failed.bannerView = view;
        AdCallbackAdapter listener = new AdCallbackAdapter(failed, 10);
        listener.onNoAD(null);
        listener.onADReceive();
        listener.onNoAD(null);
        assertEquals(Collections.singletonList("-1 位置错误"), results);
        assertNull(failed.getCpmLevel());
    }
}
