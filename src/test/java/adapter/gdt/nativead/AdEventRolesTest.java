/*
 * Each scenario points resultHandler at the same fake host, calls listener methods in a fixed
 * order, then checks the event codes gathered in that order and the objects under payload keys
 * 50005, 50015, 50006 and 50010. Holders produced by a load are given the host before they are
 * driven. fakes.events is cleared between scenarios, so indexes start again at 0.
 */
package adapter.gdt.nativead;

import com.qq.e.ads.banner2.*;
import com.qq.e.ads.nativ.*;
import com.qq.e.comm.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import ads.NativeAdLoader;
import app.ads.callback.AdCallbackAdapter;
import app.translate.ActionDispatcher;
import gdt.*;

import static org.junit.Assert.*;

/** The GDT listener roles of AdCallbackAdapter (types 1-8) and ActionDispatcher, each event reaching its handler. */
@RunWith(RobolectricTestRunner.class)
public class AdEventRolesTest {
    private final AdFakes fakes = new AdFakes();
    /**
     * Passed into every onNoAD so each test can check that the failure event carries this same
     * instance.
     */
    private final AdError error = new AdError(5004, "no ad");

    @Test
    public void bannerAndInterstitialLoaders() {
        BannerAdLoader banner = new BannerAdLoader();
        banner.resultHandler = fakes.host;
        AdCallbackAdapter bannerListener = new AdCallbackAdapter(banner, 1);
        // This click comes before any banner has arrived, and the expected codes show it produces
        // no event.
        bannerListener.onADClicked();
        banner.bannerView = new UnifiedBannerView();
        bannerListener.onADReceive();
        // The received banner's holder is the payload under 50005 of the first event.
        assertSame(banner.adHolder, fakes.events.get(0).get(50005));
        // Later banner events come from the loaded holder, so it needs the host too.
        banner.adHolder.resultHandler = fakes.host;
        bannerListener.onADClicked();
        bannerListener.onADExposure();
        bannerListener.onADClosed();
        bannerListener.onADLeftApplication();
        bannerListener.onNoAD(error);
        assertEquals(Arrays.asList(60008, 60004, 60009, 60006, 60012, 60001), fakes.codes());
        // The click event carries only the code and the Void type marker that sendEvent writes.
        assertEquals("{-99999987=60004, -99999985=class java.lang.Void}", fakes.events.get(1).toString());
        // The failure carries the same AdError, wrapped under 50006.
        assertSame(error, ((AdErrorHolder) fakes.events.get(5).get(50006)).adError);

        fakes.events.clear();
        InterstitialHolder interstitial = new InterstitialHolder();
        interstitial.resultHandler = fakes.host;
        AdCallbackAdapter interstitialListener = new AdCallbackAdapter(interstitial, 6);
        interstitialListener.onADReceive();
        interstitialListener.onADReceive();
        // A second receive hands over the same holder, not a new one.
        assertSame(fakes.events.get(0).get(50005), fakes.events.get(1).get(50005));
        interstitial.adHolder.resultHandler = fakes.host;
        interstitialListener.onADOpened();
        interstitialListener.onNoAD(error);
        assertEquals(Arrays.asList(60008, 60008, 60011, 60001), fakes.codes());
    }

    @Test
    public void nativeListsWrapEveryAdAndItsListenersReport() {
        NativeListHolder list = new NativeListHolder();
        list.resultHandler = fakes.host;
        // A null list reports nothing, so the codes start with the load event of the second call.
        new AdCallbackAdapter(list, 3).onADLoaded(null);
        new AdCallbackAdapter(list, 3).onADLoaded(Arrays.asList(fakes.ad(), fakes.ad()));
        // The list under 50015 holds a holder per loaded ad; this takes the second.
        NativeAdHolder ad = ((List<NativeAdHolder>) fakes.events.get(0).get(50015)).get(1);
        ad.resultHandler = fakes.host;
        ad.dispatcher.onVideoStart();
        ad.dispatcher.onVideoReady();
        ad.dispatcher.onVideoError(error);
        ad.dispatcher.onVideoClicked();
        new AdCallbackAdapter(ad, 4).onADExposed();
        // Five calls after the load produce four events, so one of the first three video callbacks
        // reports nothing.
        assertEquals(Arrays.asList(60000, 60018, 60010, 60004, 60009), fakes.codes());

        fakes.events.clear();
        NativeAdListHolder items = new NativeAdListHolder();
        items.resultHandler = fakes.host;
        new AdCallbackAdapter(items, 8).onADLoaded(Collections.singletonList(fakes.ad()));
        NativeAdItemHolder item = ((List<NativeAdItemHolder>) fakes.events.get(0).get(50015)).get(0);
        item.resultHandler = fakes.host;
        item.eventListener.onADExposed();
        item.eventListener.onADClicked();
        // The type-7 adapter on the item holder reports a click just as the item's own listener
        // does.
        new AdCallbackAdapter(item, 7).onADClicked();
        // The failure is reported through the list holder, whose handler is also the host.
        new AdCallbackAdapter(items, 8).onNoAD(error);
        assertEquals(Arrays.asList(60000, 60009, 60004, 60004, 60001), fakes.codes());
    }

    @Test
    public void singleAdLoaderWrapsTheFirstAdAsAVideoAdAndRewardsPassTheirMap() {
        NativeAdLoader loader = new NativeAdLoader();
        loader.listener = fakes.host;
        ActionDispatcher loaderListener = new ActionDispatcher(loader, 0);
        // An empty list reports nothing, so the codes start with the load of two ads.
        loaderListener.onADLoaded(Collections.emptyList());
        NativeUnifiedADData data = fakes.ad();
        loaderListener.onADLoaded(Arrays.asList(data, fakes.ad()));
        VideoAdHolder video = (VideoAdHolder) fakes.events.get(0).get(50005);
        // Only the first ad of the list is wrapped.
        assertSame(data, video.adData);
        video.resultHandler = fakes.host;
        video.callback.onVideoInit();
        video.callback.onVideoPause();
        video.callback.onVideoClicked();
        new ActionDispatcher(video, 0).onADExposed();
        loaderListener.onNoAD(error);
        RewardAdHolder reward = new RewardAdHolder();
        reward.resultHandler = fakes.host;
        new AdCallbackAdapter(reward, 5).onReward(Collections.singletonMap("trans_id", "t1"));
        // The three video callbacks produce two events, so one of init and pause reports nothing.
        assertEquals(Arrays.asList(60000, 60019, 60004, 60009, 60001, 60007), fakes.codes());
        // The reward map is the payload under 50010 of the 60007 event.
        assertEquals("{-99999987=60007, -99999985=class java.lang.Void, 50010={trans_id=t1}}", fakes.events.get(5).toString());
    }
}
