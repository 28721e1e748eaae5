/*
 * Drives the GDT adapter ad classes through the host's numeric function codes, then checks the
 * values returned, the calls made on the underlying ad and the event codes sent to the host
 * callback. Native ads run over the AdFakes proxy, so every SDK call is recorded in order. The
 * express, splash and banner tests use real or subclassed SDK objects. Robolectric supplies the
 * application context and the main looper, and some tests idle the looper so that work the
 * adapters posted there runs before the assertions.
 */
package adapter.gdt.nativead;

import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import com.bykv.vk.openvk.api.proto.*;
import com.bytedance.msdk.adapter.gdt.base.*;
import com.bytedance.msdk.adapter.gdt.base.proto.*;
import com.qq.e.ads.banner2.*;
import com.qq.e.ads.nativ.*;
import com.qq.e.ads.nativ.widget.*;
import com.qq.e.ads.splash.*;
import com.qq.e.comm.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.*;
import java.util.function.*;

import app.ads.callback.AdCallbackAdapter;

import static android.os.Looper.getMainLooper;
import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY;
import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.BiddingLossReason.LOW_PRICE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the mediation host: it creates the GDT adapter ads over stand-in ads and calls them with its
 * function codes, and plays the GDT SDK firing the listeners the adapters installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHostExampleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdFakes fakes = new AdFakes();

    @Test
    public void nativeSelfRenderAd() {
        GdtNativeAd ad = new GdtNativeAd(new MediationAdLoaderBaseFunction(), fakes.host);
        ad.adData = fakes.ad();
        ad.context = context;
        // The cpm comes back as the sendWinNotification argument: 12.9 is expected as 12, so the
        // value is cut to an int rather than rounded.
        ad.setCpm(12.9);
        ad.setImageMode(5);
        fakes.answers.put("isValid", true);
        // request_id is the Long 777, and code 8147 is expected to return it as the String "777".
        fakes.answers.put("getExtraInfo", Collections.singletonMap("request_id", 777L));
        fakes.answers.put("getCTAText", "Download");
        assertEquals(AD_IS_READY, ad.applyFunction(8121, null, Object.class));
        assertEquals("777", ad.applyFunction(8147, null, String.class));
        ad.applyFunction(8142, null, Void.class);
        // Key 8006 carries a map with the loss reason LOW_PRICE, and the recorded
        // sendLossNotification arguments are expected to be 0, 1 and null.
        ad.applyFunction(8144, AdFakes.sparse(8006, Collections.singletonMap("bidding_lose_reason", LOW_PRICE)), Void.class);
        assertArrayEquals(new Object[]{12}, fakes.args.get("sendWinNotification"));
        assertArrayEquals(new Object[]{0, 1, null}, fakes.args.get("sendLossNotification"));
        assertTrue(ad.applyFunction(8267, null, Bitmap.class) instanceof Bitmap);

        FrameLayout container = new FrameLayout(context);
        FrameLayout media = new FrameLayout(context);
        media.setId(21);
        Button cta = new Button(context);
        cta.setId(22);
        container.addView(new TextView(context));
        container.addView(media);
        container.addView(cta);
        // Clearing the log here makes the order check below cover only what the 8159 binding does.
        fakes.calls.clear();
        // Key 8067 carries the container and key 8071 carries the binder, whose ids 21 and 22
        // match the media frame and the button.
        ad.applyFunction(8159, AdFakes.sparse(8067, container, 8071, AdFakes.binder(21, 22)), Void.class);
        // After binding, the child at index 0 is a NativeAdContainer. It holds three children, the
        // same count the container had before.
        NativeAdContainer root = (NativeAdContainer) container.getChildAt(0);
        assertEquals(3, root.getChildCount());
        // bindMediaView is recorded only after this global layout dispatch on the view the adapter
        // added inside media, which is why it comes last in the expected call order.
        media.getChildAt(0).getViewTreeObserver().dispatchOnGlobalLayout();
        assertSame(media.getChildAt(0), fakes.args.get("bindMediaView")[0]);
        assertEquals(Arrays.asList("getCTAText", "bindCTAViews", "bindAdToView", "setNativeAdEventListener", "bindMediaView"), fakes.calls);
        assertEquals(Collections.singletonList(cta), fakes.args.get("bindCTAViews")[0]);
        assertSame(root, fakes.args.get("bindAdToView")[1]);

        // The listener the adapter installed is taken from the recorded arguments and fired the
        // way the SDK would fire it; exposure and click reach the host as 1008 and 1009.
        NativeADEventListener listener = (NativeADEventListener) fakes.args.get("setNativeAdEventListener")[0];
        listener.onADExposed();
        listener.onADClicked();
        assertEquals(Arrays.asList(1008, 1009), fakes.codes());

        // After 8109, code 8120 answers true at once, but destroy on the ad shows up only after
        // the main looper has run.
        ad.applyFunction(8109, null, Void.class);
        assertEquals(true, ad.applyFunction(8120, null, Boolean.class));
        shadowOf(getMainLooper()).idle();
        assertTrue(fakes.calls.contains("destroy"));
    }

    @Test
    public void unifiedAdOnTheMainThread() {
        GdtUnifiedNativeAd ad = new GdtUnifiedNativeAd(new MediationAdLoaderBaseFunction(), fakes.host);
        ad.unifiedAd = fakes.ad();
        // With useMainThread set and the test itself on the main thread, the queries below are
        // answered directly; AdRulesTest shows what the same queries return from another thread.
        ad.useMainThread = true;
        fakes.answers.put("isValid", true);
        // App status 4 is expected to map to 2, and the duration of 15000 comes back from 8268 as
        // the double 15000.0.
        fakes.answers.put("getAppStatus", 4);
        fakes.answers.put("getVideoDuration", 15000);
        fakes.answers.put("getExtraInfo", Collections.singletonMap("request_id", "u-1"));
        ValueSet none = new ValueSet(AdFakes.sparse());
        assertEquals(Arrays.asList(AD_IS_READY, 2, 15000.0, "u-1"), Arrays.asList(ad.call(8121, none, Object.class),
                ad.call(8193, none, Integer.class), ad.call(8268, none, Double.class), ad.call(8147, none, String.class)));

        ad.context = context;
        // Binding through 8159 posts work to the main looper. Only after the idle call are
        // setNativeAdEventListener and bindMediaView in the recorded arguments.
        ad.call(6164, none, View.class);
        ad.call(8159, new ValueSet(AdFakes.sparse(8067, new FrameLayout(context))), Void.class);
        shadowOf(getMainLooper()).idle();
        ((NativeADEventListener) fakes.args.get("setNativeAdEventListener")[0]).onADClicked();
        assertEquals(Collections.singletonList(1009), fakes.codes());
        // the bound media view's video events are logged under the adapter's tag
        ((NativeADMediaListener) fakes.args.get("bindMediaView")[2]).onVideoStart();
        assertEquals("onVideoStart", ShadowLog.getLogsForTag("TMe").get(0).msg);
    }

    @Test
    public void expressAd() {
        NativeExpressADView view = new NativeExpressADView(context);
        // The view's extra info map accepts the put, and the request_id stored here is what 8147
        // returns below.
        view.getExtraInfo().put("request_id", "abc");
        GdtExpressNativeAd ad = new GdtExpressNativeAd(new MediationAdLoaderBaseFunction(), fakes.host);
        ad.expressView = view;
        ad.useMainThread = true;
        // expressViewMap is static and shared, so this test registers the view itself and then
        // checks that 8109 removed it again.
        ExpressAdManager.expressViewMap.put(view, ad);
        assertSame(view, ad.applyFunction(6081, null, View.class));
        assertEquals("abc", ad.applyFunction(8147, null, String.class));
        ad.applyFunction(8109, null, Void.class);
        assertEquals(true, ad.applyFunction(8120, null, Boolean.class));
        assertFalse(ExpressAdManager.expressViewMap.containsKey(view));
    }

    @Test
    public void splashAd() {
        MediationAdLoaderBaseFunction loader = new MediationAdLoaderBaseFunction();
        GdtSplashAd ad = new GdtSplashAd(loader, fakes.host);
        // The subclass answers validity and extra info directly; the Integer 42 comes back from
        // 8147 as the String "42".
        ad.splashAd = new SplashAD() {
            public boolean isValid() {
                return true;
            }

            public Map<String, Object> getExtraInfo() {
                return Collections.singletonMap("request_id", 42);
            }
        };
        assertEquals(AD_IS_READY, ad.applyFunction(8121, null, Object.class));
        assertEquals("42", ad.call(8147, null, String.class));
        // The failure reported through the same loader makes the ad answer not ready, even though
        // isValid still returns true. Readiness therefore depends on the loader's state as well.
        loader.notifyAdFailed(4001, "no fill");
        assertEquals(AD_IS_NOT_READY, ad.applyFunction(8121, null, Object.class));
    }

    @Test
    public void bannerAndRewardBridges() {
        List<String> results = new ArrayList<>();
        // The loader turns on client bidding and records each success with the cpm the bridge
        // reports; no price was set, so the cpm reads 0.0.
        MediationAdLoaderBaseFunction loader = new MediationAdLoaderBaseFunction() {
            public boolean isClientBidding() {
                return true;
            }

            public void notifyAdSuccess(MediationBaseAdBridge ad, Function gmAd) {
                results.add("success " + ad.getCpm());
            }
        };
        MediationBannerBridge banner = new MediationBannerBridge(new MediationBidContext(loader), fakes.host);
        banner.bannerView = new UnifiedBannerView();
        AdCallbackAdapter listener = new AdCallbackAdapter(banner, 10);
        // Six callbacks are fired in turn. onADReceive produces the single loader success, the
        // onNoAD that follows it adds no host event, and the remaining four become 1008, 1009,
        // 1014 and 1016 in that order.
        listener.onADReceive();
        listener.onNoAD(new AdError(5004, "no ad"));
        listener.onADExposure();
        listener.onADClicked();
        listener.onADClosed();
        listener.onADLeftApplication();
        assertEquals(Collections.singletonList("success 0.0"), results);
        assertEquals(Arrays.asList(1008, 1009, 1014, 1016), fakes.codes());
        // Besides the code, each event carries key -99999985 set to Void.class.
        assertEquals("{-99999987=1008, -99999985=class java.lang.Void}", fakes.events.get(0).toString());

        // The reward bridge is built with amount 10 and name "coin". Its event is the fifth one,
        // index 4, and it adds keys 8017 to 8019 holding true, the amount and the name.
        new AdCallbackAdapter(new MediationRewardBridge(fakes.host, 10, "coin"), 10).onReward(new HashMap<>());
        assertEquals("{-99999987=1018, -99999985=class java.lang.Void, 8017=true, 8018=10, 8019=coin}", fakes.events.get(4).toString());
    }
}
