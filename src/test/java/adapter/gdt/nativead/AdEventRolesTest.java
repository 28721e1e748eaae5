package adapter.gdt.nativead;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.BannerAdHolder;
import app.ads.callback.AdCallbackAdapter;
import app.translate.ActionDispatcher;
import gdt.AdErrorHolder;
import gdt.BannerAdLoader;
import gdt.InterstitialHolder;
import gdt.NativeAdHolder;
import gdt.NativeAdItemHolder;
import gdt.NativeAdListHolder;
import gdt.NativeListHolder;
import gdt.RewardAdHolder;
import gdt.VideoAdHolder;

import static org.junit.Assert.*;

/** The GDT listener roles of AdCallbackAdapter (types 1-8) and ActionDispatcher, each event reaching its handler. */
@RunWith(RobolectricTestRunner.class)
public class AdEventRolesTest {
    private final AdFakes fakes = new AdFakes();
    private final AdError error = new AdError(5004, "no ad");

    @Test
    public void bannerAndInterstitialLoadersReportThroughTheLoadedAd() {
        BannerAdLoader banner = new BannerAdLoader();
        banner.resultHandler = fakes.host;
        AdCallbackAdapter bannerListener = new AdCallbackAdapter(banner, 1);
        bannerListener.onADClicked();
        assertEquals(Collections.emptyList(), fakes.events);
        banner.bannerView = new UnifiedBannerView();
        bannerListener.onADReceive();
        assertSame(banner.adHolder, fakes.eventArrays.get(0).get(50005));
        assertSame(banner.bannerView, banner.adHolder.bannerView);
        banner.adHolder.resultHandler = fakes.host;
        bannerListener.onADClicked();
        assertEquals("{-99999987=60004, -99999985=class java.lang.Void}", fakes.events.get(1));
        bannerListener.onADExposure();
        bannerListener.onADClosed();
        bannerListener.onADLeftApplication();
        bannerListener.onNoAD(error);
        assertEquals(Arrays.asList(60008, 60004, 60009, 60006, 60012, 60001), fakes.codes());
        assertSame(error, ((AdErrorHolder) fakes.eventArrays.get(5).get(50006)).adError);

        fakes.eventArrays.clear();
        InterstitialHolder interstitial = new InterstitialHolder();
        interstitial.resultHandler = fakes.host;
        interstitial.interstitialAd = new UnifiedInterstitialAD();
        AdCallbackAdapter interstitialListener = new AdCallbackAdapter(interstitial, 6);
        interstitialListener.onADReceive();
        interstitialListener.onADReceive();
        assertSame(fakes.eventArrays.get(0).get(50005), fakes.eventArrays.get(1).get(50005));
        assertSame(interstitial.interstitialAd, interstitial.adHolder.interstitialAd);
        interstitial.adHolder.resultHandler = fakes.host;
        interstitialListener.onADOpened();
        interstitialListener.onADExposure();
        interstitialListener.onADClicked();
        interstitialListener.onADClosed();
        interstitialListener.onNoAD(error);
        assertEquals(Arrays.asList(60008, 60008, 60011, 60009, 60004, 60006, 60001), fakes.codes());
    }

    @Test
    public void nativeListsWrapEveryAdAndItsListenersReport() {
        NativeUnifiedADData first = fakes.ad();
        NativeUnifiedADData second = fakes.ad();
        NativeListHolder list = new NativeListHolder();
        list.resultHandler = fakes.host;
        AdCallbackAdapter listListener = new AdCallbackAdapter(list, 3);
        listListener.onADLoaded(null);
        listListener.onADLoaded(Arrays.asList(first, second));
        List<NativeAdHolder> ads = (List<NativeAdHolder>) fakes.eventArrays.get(0).get(50015);
        assertEquals(2, ads.size());
        assertSame(second, ads.get(1).adData);
        NativeAdHolder ad = ads.get(0);
        ad.resultHandler = fakes.host;
        ad.dispatcher.onVideoStart();
        ad.dispatcher.onVideoPause();
        ad.dispatcher.onVideoResume();
        ad.dispatcher.onVideoCompleted();
        ad.dispatcher.onVideoReady();
        ad.dispatcher.onVideoError(error);
        ad.dispatcher.onVideoClicked();
        new AdCallbackAdapter(ad, 4).onADExposed();
        new AdCallbackAdapter(ad, 4).onADClicked();
        listListener.onNoAD(error);
        assertEquals(Arrays.asList(60000, 60018, 60019, 60020, 60005, 60010, 60004, 60009, 60004, 60001), fakes.codes());

        fakes.eventArrays.clear();
        NativeAdListHolder itemList = new NativeAdListHolder();
        itemList.resultHandler = fakes.host;
        new AdCallbackAdapter(itemList, 8).onADLoaded(Collections.singletonList(first));
        NativeAdItemHolder item = ((List<NativeAdItemHolder>) fakes.eventArrays.get(0).get(50015)).get(0);
        item.resultHandler = fakes.host;
        item.eventListener.onADExposed();
        item.eventListener.onADClicked();
        new AdCallbackAdapter(item, 7).onADExposed();
        new AdCallbackAdapter(itemList, 8).onNoAD(error);
        assertEquals(Arrays.asList(60000, 60009, 60004, 60009, 60001), fakes.codes());
    }

    @Test
    public void singleAdLoaderWrapsTheFirstAdAsAVideoAdAndRewardsPassTheirMap() {
        BannerAdHolder loader = new BannerAdHolder();
        loader.listener = fakes.host;
        ActionDispatcher loaderListener = new ActionDispatcher(loader, 0);
        loaderListener.onADLoaded(Collections.emptyList());
        NativeUnifiedADData data = fakes.ad();
        loaderListener.onADLoaded(Arrays.asList(data, fakes.ad()));
        VideoAdHolder video = (VideoAdHolder) fakes.eventArrays.get(0).get(50005);
        assertSame(data, video.adData);
        video.resultHandler = fakes.host;
        NativeADMediaListener media = video.callback;
        media.onVideoInit();
        media.onVideoStart();
        media.onVideoPause();
        media.onVideoError(error);
        media.onVideoClicked();
        new ActionDispatcher(video, 0).onADExposed();
        new ActionDispatcher(video, 0).onADClicked();
        loaderListener.onNoAD(error);
        assertEquals(Arrays.asList(60000, 60018, 60019, 60010, 60004, 60009, 60004, 60001), fakes.codes());

        fakes.events.clear();
        RewardAdHolder reward = new RewardAdHolder();
        reward.resultHandler = fakes.host;
        Map<String, Object> map = Collections.singletonMap("trans_id", "t1");
        new AdCallbackAdapter(reward, 5).onReward(map);
        assertEquals(Collections.singletonList("{-99999987=60007, -99999985=class java.lang.Void, 50010={trans_id=t1}}"), fakes.events);
    }
}
