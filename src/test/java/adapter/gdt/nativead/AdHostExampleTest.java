package adapter.gdt.nativead;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.callback.AdCallbackAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the mediation host: it creates the GDT adapter ads over stand-in ads and calls them with the
 * host's function codes, and plays the GDT SDK firing the listeners the adapters installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHostExampleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdFakes fakes = new AdFakes();

    @Test
    public void nativeSelfRenderAdAnswersTheHostAndReportsShowAndClick() {
        GdtNativeAd ad = new GdtNativeAd(new MediationAdLoaderBaseFunction(), fakes.host);
        ad.adData = fakes.ad();
        ad.context = context;
        ad.setCpm(12.9);
        ad.setImageMode(5);
        fakes.answers.put("isValid", true);
        fakes.answers.put("getExtraInfo", Collections.singletonMap("request_id", 777L));
        fakes.answers.put("getCTAText", "Download");

        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, ad.applyFunction(8121, null, Object.class));
        assertEquals(false, ad.applyFunction(8120, null, Boolean.class));
        assertEquals("777", ad.applyFunction(8147, null, String.class));
        ad.applyFunction(8142, null, Void.class);
        assertArrayEquals(new Object[]{12}, fakes.args.get("sendWinNotification"));
        Map<String, Object> extra = new HashMap<>();
        extra.put("bidding_lose_reason", MediationConstant.BiddingLossReason.LOW_PRICE);
        ad.applyFunction(8144, AdFakes.sparse(8006, extra), Void.class);
        assertArrayEquals(new Object[]{0, 1, null}, fakes.args.get("sendLossNotification"));

        FrameLayout container = new FrameLayout(context);
        TextView title = new TextView(context);
        FrameLayout media = new FrameLayout(context);
        media.setId(21);
        Button cta = new Button(context);
        cta.setId(22);
        container.addView(title);
        container.addView(media);
        container.addView(cta);
        List<View> clicks = new ArrayList<>(Arrays.asList(title));
        fakes.calls.clear();
        ad.applyFunction(8159, AdFakes.sparse(8067, container, 8068, clicks, 8071, AdFakes.binder(21, 22)), Void.class);

        assertEquals(1, container.getChildCount());
        NativeAdContainer root = (NativeAdContainer) container.getChildAt(0);
        assertEquals(3, root.getChildCount());
        assertTrue(media.getChildAt(0) instanceof MediaView);
        assertEquals(Arrays.asList("getCTAText", "bindCTAViews", "bindAdToView", "setNativeAdEventListener"), fakes.calls);
        assertEquals(Collections.singletonList(cta), fakes.args.get("bindCTAViews")[0]);
        assertSame(root, fakes.args.get("bindAdToView")[1]);

        NativeADEventListener listener = (NativeADEventListener) fakes.args.get("setNativeAdEventListener")[0];
        listener.onADExposed();
        listener.onADClicked();
        assertEquals(Arrays.asList("{-99999987=1008, -99999985=class java.lang.Void}",
                "{-99999987=1009, -99999985=class java.lang.Void}"), fakes.events);

        ad.applyFunction(8109, null, Void.class);
        assertEquals(true, ad.applyFunction(8120, null, Boolean.class));
        assertFalse(fakes.calls.contains("destroy"));
        shadowOf(getMainLooper()).idle();
        assertTrue(fakes.calls.contains("destroy"));
    }

    @Test
    public void unifiedAdOnTheMainThreadAnswersThroughValueSets() {
        GdtUnifiedNativeAd ad = new GdtUnifiedNativeAd(new MediationAdLoaderBaseFunction(), fakes.host);
        ad.unifiedAd = fakes.ad();
        ad.useMainThread = true;
        fakes.answers.put("isValid", true);
        fakes.answers.put("getAppStatus", 4);
        fakes.answers.put("getVideoDuration", 15000);
        fakes.answers.put("getExtraInfo", Collections.singletonMap("request_id", "u-1"));
        ValueSet none = new ValueSet(new SparseArray<>());

        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, ad.call(8121, none, Object.class));
        assertEquals(2, ad.call(8193, none, Integer.class));
        assertEquals(15000.0, ad.call(8268, none, Double.class));
        assertEquals("u-1", ad.call(8147, none, String.class));

        ad.call(8148, none, Void.class);
        assertFalse(fakes.calls.contains("resume"));
        shadowOf(getMainLooper()).idle();
        assertTrue(fakes.calls.contains("resume"));

        FrameLayout container = new FrameLayout(context);
        ad.call(8159, new ValueSet(AdFakes.sparse(8067, container)), Void.class);
        shadowOf(getMainLooper()).idle();
        ((NativeADEventListener) fakes.args.get("setNativeAdEventListener")[0]).onADClicked();
        assertEquals(Collections.singletonList("{-99999987=1009, -99999985=class java.lang.Void}"), fakes.events);
    }

    @Test
    public void expressAdSendsWholePriceAndLeavesTheViewMapOnDestroy() {
        List<String> viewCalls = new ArrayList<>();
        NativeExpressADView view = new NativeExpressADView(context) {
            @Override
            public void sendWinNotification(int price) {
                viewCalls.add("win " + price);
            }

            @Override
            public void destroy() {
                viewCalls.add("destroy");
            }
        };
        view.getExtraInfo().put("request_id", "abc");
        GdtExpressNativeAd ad = new GdtExpressNativeAd(new MediationAdLoaderBaseFunction(), fakes.host);
        ad.expressView = view;
        ad.useMainThread = true;
        ad.setCpm(99.5);
        ExpressAdManager.expressViewMap.put(view, ad);

        assertSame(view, ad.applyFunction(6081, null, View.class));
        ad.applyFunction(8142, null, Void.class);
        assertEquals("abc", ad.applyFunction(8147, null, String.class));
        ad.applyFunction(8109, null, Void.class);
        assertEquals(true, ad.applyFunction(8120, null, Boolean.class));
        assertFalse(ExpressAdManager.expressViewMap.containsKey(view));
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("win 99", "destroy"), viewCalls);
    }

    @Test
    public void splashIsReadyUntilTheLoaderReportsAFailure() {
        MediationAdLoaderBaseFunction loader = new MediationAdLoaderBaseFunction();
        GdtSplashAd ad = new GdtSplashAd(loader, fakes.host);
        ad.splashAd = new SplashAD() {
            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public Map<String, Object> getExtraInfo() {
                return Collections.singletonMap("request_id", 42);
            }
        };
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, ad.applyFunction(8121, null, Object.class));
        assertEquals("42", ad.call(8147, null, String.class));
        loader.notifyAdFailed(4001, "no fill");
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, ad.applyFunction(8121, null, Object.class));
    }

    @Test
    public void bannerAndRewardBridgesReachTheHost() {
        List<String> results = new ArrayList<>();
        MediationAdLoaderBaseFunction loader = new MediationAdLoaderBaseFunction() {
            @Override
            public boolean isClientBidding() {
                return true;
            }

            @Override
            public void notifyAdSuccess(MediationBaseAdBridge ad, java.util.function.Function gmAd) {
                results.add("success " + ad.getCpm());
            }

            @Override
            public void notifyAdFailed(int code, String msg) {
                results.add("failed " + code);
            }
        };
        MediationBannerBridge banner = new MediationBannerBridge(new MediationBidContext(loader), fakes.host);
        banner.bannerView = new UnifiedBannerView();
        AdCallbackAdapter bannerListener = new AdCallbackAdapter(banner, 10);
        bannerListener.onADReceive();
        bannerListener.onNoAD(new AdError(5004, "no ad"));
        bannerListener.onADExposure();
        bannerListener.onADClicked();
        bannerListener.onADClosed();
        bannerListener.onADLeftApplication();
        assertEquals(Collections.singletonList("success 0.0"), results);
        assertEquals(Arrays.asList("{-99999987=1008, -99999985=class java.lang.Void}",
                "{-99999987=1009, -99999985=class java.lang.Void}",
                "{-99999987=1014, -99999985=class java.lang.Void}",
                "{-99999987=1016, -99999985=class java.lang.Void}"), fakes.events);

        fakes.events.clear();
        new AdCallbackAdapter(new MediationRewardBridge(fakes.host, 10, "coin"), 10).onReward(new HashMap<>());
        assertEquals(Collections.singletonList("{-99999987=1018, -99999985=class java.lang.Void, 8017=true, 8018=10, 8019=coin}"), fakes.events);
    }
}
