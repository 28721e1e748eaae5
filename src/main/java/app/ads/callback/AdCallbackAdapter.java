/*
 * Serves as one callback object for many unrelated listener interfaces: the integer type given at
 * construction picks the branch each callback takes and the class that target is cast to. Most
 * ad-event callbacks build a SparseArray event under fixed integer keys and pass it to a holder's
 * resultHandler or a mediation bridge's mGMAd, and they drop the event when that receiver is null.
 * The AdLoaderGroup methods treat target as an array of groups and fold their delays and buffered
 * times into one value, with Long.MIN_VALUE meaning none. The class also builds request headers
 * through addEntry into a multimap reached via an ActionDispatcher, and it handles picker, camera
 * exposure, splash and API result callbacks. Nothing checks that type and target match, so a wrong
 * pairing fails with ClassCastException at the first cast.
 */
package app.ads.callback;

import android.text.TextUtils;
import android.util.SparseArray;

import result.ResultCallback;

import bridge.GdtMediaAdBridge;
import adapter.gdt.nativead.GdtNativeAd;
import adapter.gdt.nativead.MediationBannerBridge;
import adapter.gdt.nativead.MediationBidContext;
import adapter.gdt.nativead.MediationRewardBridge;

import cache.BoundedMap;

import collect.EntryChecks;
import multimap.StringListMultiMap;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.stark.camera.kit.databinding.ActivityCkCameraBinding;
import com.stark.camera.kit.filter.CameraActivity;

import app.translate.ActionDispatcher;

import flc.ast.fragment.ToolFragment;

import gdt.AdErrorHolder;
import gdt.AdReporter;
import gdt.BannerAdLoader;
import gdt.BannerCpmHolder;
import gdt.InterstitialAdHolder;
import gdt.InterstitialHolder;
import gdt.NativeAdEventListener;
import gdt.NativeAdHolder;
import gdt.NativeAdItemHolder;
import gdt.NativeAdListHolder;
import gdt.NativeListHolder;
import gdt.RewardAdHolder;
import gdt.VideoAdHolder;

import header.HeaderKeyNormalizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import loader.AdLoaderGroup;

import logging.AdLogger;

import progress.ProgressReporter;

import stark.common.apis.base.Weather;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.bean.StkWeather;
import stark.common.core.splash.ADBaseSplashActivity;

import widget.VolumeController;
import widget.VolumeListener;

/**
 * Each overridden method casts target according to type, or for some methods regardless of type.
 * One instance plays only the role its type and target were built for, and the other interface
 * methods must not be called on it.
 */
public final class AdCallbackAdapter implements ResultCallback, UnifiedBannerADListener, NativeADMediaListener, NativeADUnifiedListener,
        NativeADEventListener, ADRewardListener, UnifiedInterstitialADListener, AdLoaderGroup, ProgressReporter, IReqRetCallback, VolumeListener, OnItemSelectedListener {
    /**
     * Not final, and every switch reads it again on each call. Values handled include 0, 1 to 9,
     * 16 and 18, and unlisted values fall to each method's default branch.
     */
    public int type;
    /**
     * Its runtime class depends on the role: a holder or loader for ad callbacks, an
     * AdLoaderGroup[] for the loader-group methods, an ActionDispatcher for addEntry, or a
     * callback for onResult.
     */
    public final Object target;

    /**
     * Stores the pair without validation. A target that does not fit the type only fails later,
     * when a callback casts it.
     */
    public AdCallbackAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void onVideoCached() {
    }

    private void ignoreRenderSuccess() { }

    @Override
    public void onADLeftApplication() {
        // For types 1 and 6 the per-ad adHolder is created in onADReceive, so a left-application
        // event that arrives before a successful receive finds adHolder null and is dropped.
        switch (type) {
            case 1: {
                AdLogger.log("onADLeftApplication ");
                BannerAdLoader listener = (BannerAdLoader) this.target;
                BannerCpmHolder holder = listener.adHolder;
                if (holder != null && holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    // The same two fixed keys that onVideoError and onNoAD fill directly with put
                    // are passed here to AdReporter.putEvent, together with the event code 60012.
                    AdReporter.putEvent(60012, result, -99999987, -99999985, Void.class);
                    holder.resultHandler.apply(result);
                }
                break;
            }
            case 6: {
                AdLogger.log("onADLeftApplication");
                InterstitialAdHolder interstitialAdHolder = ((InterstitialHolder) this.target).adHolder;
                if (interstitialAdHolder != null && interstitialAdHolder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60012, result, -99999987, -99999985, Void.class);
                    interstitialAdHolder.resultHandler.apply(result);
                }
                break;
            }
            default: {
                // The default branch sends its own event code, 1016 rather than 60012, and reports
                // to the bridge's mGMAd instead of a holder's resultHandler.
                MediationBaseAdBridge adapter = (MediationBannerBridge) this.target;
                if (adapter.mGMAd != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(1016, result, -99999987, -99999985, Void.class);
                    adapter.mGMAd.apply(result);
                }
                break;
            }
        }
    }

    private void ignoreAdError(AdError adError) { }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * Type 15, first column of an options picker (target: its wheel.WheelOptions): a new choice
     * there keeps the second column on an item that exists.
     */
    @Override
    public void onItemSelected(int index) {
        // The cast ignores type, so whatever type this instance has, target must be a
        // wheel.WheelOptions when this listener fires.
        WheelView secondWheel = ((wheel.WheelOptions) this.target).secondWheel;
        secondWheel.setCurrentItem(secondWheel.getCurrentItem());
    }

    @Override
    public void onVideoPause() {
        // Only type 2 reports a pause, as event 60019 to the VideoAdHolder. Every other type
        // ignores it without touching target.
        switch (type) {
            case 2: {
                AdLogger.log("onVideoPause");
                VideoAdHolder holder = (VideoAdHolder) this.target;
                if (holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60019, result, -99999987, -99999985, Void.class);
                    holder.resultHandler.apply(result);
                }
                break;
            }
            default:
                break;
        }
    }

    public void goToMain() {
        // Not part of any interface, and it ignores type: target must be an ADBaseSplashActivity,
        // or the cast throws.
        ADBaseSplashActivity activity = (ADBaseSplashActivity) this.target;
        activity.goToMainActivity();
    }

    @Override
    public void onVideoStart() {
        // Type 2 reports event 60018 to its holder. Any other type only logs under the bridge's
        // tag, so target must then be a GdtMediaAdBridge.
        switch (type) {
            case 2: {
                AdLogger.log("onVideoStart");
                VideoAdHolder holder = (VideoAdHolder) this.target;
                if (holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60018, result, -99999987, -99999985, Void.class);
                    holder.resultHandler.apply(result);
                }
                break;
            }
            default: {
                GdtMediaAdBridge adapter = (GdtMediaAdBridge) this.target;
                MediationApiLog.i(adapter.tag, "onVideoStart");
                break;
            }
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        // Type 2 builds the event by hand because it also attaches the SDK error, wrapped in an
        // AdErrorHolder under key 50006. Other types drop the error.
        switch (type) {
            case 2: {
                AdLogger.log("onVideoError adError = " + adError);
                VideoAdHolder holder = (VideoAdHolder) this.target;
                if (holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    result.put(-99999987, 60010);
                    result.put(-99999985, Void.class);
                    result.put(50006, new AdErrorHolder(adError));
                    holder.resultHandler.apply(result);
                }
                break;
            }
            default:
                break;
        }
    }

    private void ignoreVideoReady() { }

    @Override
    public void onADClosed() {
        // Closing events are only reported once the banner or interstitial holder exists. The
        // default bridge branch uses code 1014 instead of 60006.
        switch (type) {
            case 1: {
                AdLogger.log("onADClosed ");
                BannerCpmHolder cpmHolder = ((BannerAdLoader) this.target).adHolder;
                if (cpmHolder != null && cpmHolder.resultHandler != null) {
                    SparseArray<Object> event = new SparseArray<Object>();
                    AdReporter.putEvent(60006, event, -99999987, -99999985, Void.class);
                    cpmHolder.resultHandler.apply(event);
                }
                break;
            }
            case 6: {
                AdLogger.log("onADClose");
                InterstitialAdHolder holderWrapper = ((InterstitialHolder) this.target).adHolder;
                // The early returns have the same effect as the nested null checks in the other
                // branches, because nothing follows the switch.
                if (holderWrapper == null) {
                    return;
                }
                if (holderWrapper.resultHandler == null) {
                    return;
                }
                SparseArray<Object> adEvent = new SparseArray<Object>();
                AdReporter.putEvent(60006, adEvent, -99999987, -99999985, Void.class);
                holderWrapper.resultHandler.apply(adEvent);
                break;
            }
            default: {
                MediationBaseAdBridge listener = (MediationBannerBridge) this.target;
                if (listener.mGMAd != null) {
                    SparseArray<Object> event = new SparseArray<Object>();
                    AdReporter.putEvent(1014, event, -99999987, -99999985, Void.class);
                    listener.mGMAd.apply(event);
                }
                break;
            }
        }
    }

    private void ignoreVideoInit() { }

    private void ignoreNoAd(AdError adError) { }

    @Override
    public boolean isLoading() {
        // Returns true at the first group that is loading, so later groups are not asked. An empty
        // array gives false.
        for (AdLoaderGroup loaderGroup : (AdLoaderGroup[]) this.target) {
            if (loaderGroup.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onVideoStop() {
        // Type 2 ignores the stop. All other types only log it through the GdtMediaAdBridge tag.
        switch (type) {
            case 2: break;
            default: {
                GdtMediaAdBridge adapter = (GdtMediaAdBridge) this.target;
                MediationApiLog.i(adapter.tag, "onVideoStop");
                break;
            }
        }
    }

    @Override
    public void onADExposed() {
        // Types 4 and 7 report exposure as event 60009 to their holder. Any other type hands the
        // exposure to the GdtNativeAd through notifyOnShowAd.
        switch (type) {
            case 4: {
                AdLogger.log("onADExposed");
                NativeAdHolder holder = (NativeAdHolder) this.target;
                if (holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60009, result, -99999987, -99999985, Void.class);
                    holder.resultHandler.apply(result);
                }
                break;
            }
            case 7: {
                AdLogger.log("onADExposed");
                NativeAdItemHolder holder = (NativeAdItemHolder) this.target;
                if (holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60009, result, -99999987, -99999985, Void.class);
                    holder.resultHandler.apply(result);
                }
                break;
            }
            default: {
                ((GdtNativeAd) this.target).notifyOnShowAd();
                break;
            }
        }
    }

    /**
     * Trims the name and then normalizes it. A null name or value throws at trim before anything
     * is stored.
     */
    public void addEntry(String name, String value) {
        String key = HeaderKeyNormalizer.normalize(name.trim());
        String trimmedValue = value.trim();
        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
        // The check runs before the map is touched, so if it throws, nothing is added for this
        // entry.
        EntryChecks.checkEntry(key, trimmedValue);
        // The dispatcher's own context must be a StringListMultiMap. The per-key list is created on
        // first use.
        StringListMultiMap map = (StringListMultiMap) dispatcher.context;
        Collection<String> collection = map.get(key);
        if (collection == null) {
            collection = new ArrayList<>();
            map.put(key, collection);
        }
        // Values for a repeated key are appended in call order and duplicates are kept. For
        // example, addEntry(" CSeq ", " 3 ") adds "3" to the list under the normalized form of
        // "CSeq".
        collection.add(trimmedValue);
    }

    private void ignoreVideoError(AdError adError) { }

    @Override
    public void onReward(Map<String, Object> map) {
        // Type 5 sends event 60007 with the SDK's reward map under key 50010. Other types send
        // bridge event 1018 with true under 8017 and the bridge's reward amount and name under
        // 8018 and 8019.
        switch (type) {
            case 5: {
                AdReporter.logValue("onReward map = ", map);
                RewardAdHolder holder = (RewardAdHolder) this.target;
                if (holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60007, result, -99999987, -99999985, Void.class);
                    result.put(50010, map);
                    holder.resultHandler.apply(result);
                }
                break;
            }
            default: {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify");
                MediationBaseAdBridge adapter = (MediationRewardBridge) this.target;
                if (adapter.mGMAd != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(1018, result, -99999987, -99999985, Void.class);
                    result.put(8017, true);
                    result.put(8018, adapter.getRewardAmount());
                    result.put(8019, adapter.getRewardName());
                    adapter.mGMAd.apply(result);
                }
                break;
            }
        }
    }

    /** Adds each "name: value" line as a header entry; lines without a colon are skipped. */
    public void addEntries(List<String> list) {
        // Each line is split once, at the first colon plus at most one following whitespace
        // character. "Session: abc:1" gives name "Session" and value "abc:1". "Name:" gives an
        // empty value, because split with a positive limit keeps the trailing empty part.
        for (int index = 0; index < list.size(); index++) {
            String line = list.get(index);
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                addEntry(split[0], split[1]);
            }
        }
    }

    private void ignoreVideoStop() { }

    @Override
    public void onVideoInit() {
        // Type 2 ignores the init event. Other types only log it with the bridge's tag.
        switch (type) {
            case 2: break;
            default: {
                GdtMediaAdBridge adapter = (GdtMediaAdBridge) this.target;
                MediationApiLog.i(adapter.tag, "onVideoInit: ");
                break;
            }
        }
    }

    @Override
    public void onADExposure() {
        // Types 1 and 6 report exposure as 60009, but only after onADReceive has created their
        // holder. The default bridge branch uses code 1008.
        switch (type) {
            case 1: {
                AdLogger.log("onADExposure ");
                BannerCpmHolder bannerCpmWrapper = ((BannerAdLoader) this.target).adHolder;
                if (bannerCpmWrapper != null && bannerCpmWrapper.resultHandler != null) {
                    SparseArray<Object> sparseArray = new SparseArray<Object>();
                    AdReporter.putEvent(60009, sparseArray, -99999987, -99999985, Void.class);
                    bannerCpmWrapper.resultHandler.apply(sparseArray);
                }
                break;
            }
            case 6: {
                AdLogger.log("onADExposure");
                InterstitialAdHolder interstitialAdWrapper = ((InterstitialHolder) this.target).adHolder;
                if (interstitialAdWrapper != null && interstitialAdWrapper.resultHandler != null) {
                    SparseArray<Object> sparseArray = new SparseArray<Object>();
                    AdReporter.putEvent(60009, sparseArray, -99999987, -99999985, Void.class);
                    interstitialAdWrapper.resultHandler.apply(sparseArray);
                }
                break;
            }
            default: {
                MediationBaseAdBridge bridge = (MediationBannerBridge) this.target;
                if (bridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<Object>();
                    AdReporter.putEvent(1008, sparseArray, -99999987, -99999985, Void.class);
                    bridge.mGMAd.apply(sparseArray);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoReady() {
        // Type 2 ignores readiness. Other types only log it, so their target must be a
        // GdtMediaAdBridge.
        switch (type) {
            case 2: break;
            default: {
                GdtMediaAdBridge adapter = (GdtMediaAdBridge) this.target;
                MediationApiLog.i(adapter.tag, "onVideoReady");
                break;
            }
        }
    }

    @Override
    public void onVideoLoading() {
        // As with the other video lifecycle logs, only non-2 types touch target here.
        switch (type) {
            case 2: break;
            default: {
                GdtMediaAdBridge adapter = (GdtMediaAdBridge) this.target;
                MediationApiLog.i(adapter.tag, "onVideoLoading: ");
                break;
            }
        }
    }

    @Override
    public void onADError(AdError adError) {
        switch (this.type) {
        }
    }

    @Override
    public void onADStatusChanged() {
        switch (this.type) {
        }
    }

    private void ignoreStatusChanged() { }

    @Override
    public void onVideoResume() {
        // Type 2 reports a resume as event 60020. Other types do nothing.
        switch (type) {
            case 2: {
                AdLogger.log("onVideoResume");
                VideoAdHolder holder = (VideoAdHolder) this.target;
                if (holder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60020, result, -99999987, -99999985, Void.class);
                    holder.resultHandler.apply(result);
                }
                break;
            }
            default:
                break;
        }
    }

    private void ignoreVideoLoaded(int videoDuration) { }

    private void ignoreVideoLoading() { }

    private void ignoreVideoPause() { }

    @Override
    public void onVideoClicked() {
        // Type 2 delegates the click to the VideoAdHolder's notifyClicked instead of building an
        // event here. Other types only log it.
        switch (type) {
            case 2: {
                AdLogger.log("onVideoCompleted");
                ((VideoAdHolder) this.target).notifyClicked();
                break;
            }
            default: {
                GdtMediaAdBridge adapter = (GdtMediaAdBridge) this.target;
                MediationApiLog.i(adapter.tag, "onVideoClicked");
                break;
            }
        }
    }

    @Override
    public long minDelay() {
        // Long.MIN_VALUE from a group means it has no delay, and such groups are skipped. Delays
        // {MIN_VALUE, 40, 15} give 15. An empty array, or one where every group reports MIN_VALUE,
        // leaves min at MAX_VALUE, which is turned back into MIN_VALUE.
        long min = Long.MAX_VALUE;
        for (AdLoaderGroup loaderGroup : (AdLoaderGroup[]) this.target) {
            long nextEventDelay = loaderGroup.minDelay();
            if (nextEventDelay != Long.MIN_VALUE) {
                min = Math.min(min, nextEventDelay);
            }
        }
        // A group that reports Long.MAX_VALUE itself is also folded into MIN_VALUE by this test.
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public void onADClicked() {
        // Banner and interstitial clicks, types 1 and 6, become event 60004. Types 4 and 7 call
        // the holder's notifyClicked, type 9 calls notifyOnClickAd, and the default bridge branch
        // sends 1009.
        switch (type) {
            case 1: {
                AdLogger.log("onADClicked ");
                BannerCpmHolder bannerCpmWrapper = ((BannerAdLoader) this.target).adHolder;
                if (bannerCpmWrapper != null && bannerCpmWrapper.resultHandler != null) {
                    SparseArray<Object> sparseArray = new SparseArray<Object>();
                    AdReporter.putEvent(60004, sparseArray, -99999987, -99999985, Void.class);
                    bannerCpmWrapper.resultHandler.apply(sparseArray);
                }
                break;
            }
            case 4: {
                AdLogger.log("onADClicked");
                ((NativeAdHolder) this.target).notifyClicked();
                break;
            }
            case 6: {
                AdLogger.log("onADClicked");
                InterstitialAdHolder interstitialAdHolder = ((InterstitialHolder) this.target).adHolder;
                if (interstitialAdHolder != null && interstitialAdHolder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60004, result, -99999987, -99999985, Void.class);
                    interstitialAdHolder.resultHandler.apply(result);
                }
                break;
            }
            case 7: {
                AdLogger.log("onADClicked");
                NativeAdItemHolder holder = (NativeAdItemHolder) this.target;
                // Unlike the event-building branches, this one has no resultHandler check here,
                // because the holder's own notifyClicked handles the click.
                holder.notifyClicked();
                break;
            }
            case 9: {
                ((GdtNativeAd) this.target).notifyOnClickAd();
                break;
            }
            default: {
                MediationBaseAdBridge listener = (MediationBannerBridge) this.target;
                if (listener.mGMAd != null) {
                    SparseArray<Object> event = new SparseArray<Object>();
                    AdReporter.putEvent(1009, event, -99999987, -99999985, Void.class);
                    listener.mGMAd.apply(event);
                }
                break;
            }
        }
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        AppSwitchBean appSwitchBean;
        switch (type) {
            default: {
                StkWeather weather = (StkWeather) obj;
                // StkWeather is converted to Weather by a Gson JSON round trip, so only fields
                // whose JSON names match carry over. A null obj passes null on.
                Weather data = weather != null ? GsonUtils.fromJson(GsonUtils.toJson(weather), Weather.class) : null;
                // A null target is allowed here and simply skips the callback, unlike most other
                // methods in the class.
                ResultCallback callback = (ResultCallback) target;
                if (callback != null) {
                    callback.onResult(success, msg, data);
                }
                break;
            }
            case 0: {
                List list = (List) obj;
                if (success) {
                    // Type 0 puts the list into the ToolFragment's adapter on success. On failure
                    // it only shows msg as a short toast and leaves the list unchanged.
                    ToolFragment.getAdapter((ToolFragment) target).setList(list);
                } else {
                    ToastUtils.showShort(msg);
                }
                break;
            }
            case 18: {
                appSwitchBean = (AppSwitchBean) obj;
                String cacheKey = AppSwitchApi.getCacheKey("getPaySwitch");
                // Without a fresh or cached value the switch counts as on.
                boolean result = true;
                // A received bean decides the result: any non-zero value counts as on. The bean is
                // also cached as JSON under the cache key.
                if (appSwitchBean != null) {
                    CacheDiskStaticUtils.put(cacheKey, GsonUtils.toJson(appSwitchBean));
                    result = appSwitchBean.value != 0;
                } else {
                    // Without a bean, the result comes from the cached JSON under the same key.
                    // An empty string leaves the default of true.
                    String cacheData = CacheDiskStaticUtils.getString(cacheKey);
                    if (!TextUtils.isEmpty(cacheData)) {
                        result = GsonUtils.fromJson(cacheData, AppSwitchBean.class).value != 0;
                    }
                }
                // The caller receives the original success flag and msg, but a Boolean switch
                // value in place of the bean. A failed request therefore still delivers the cached
                // or default value: with no bean and a cached bean whose value is 0, the result is
                // false.
                IReqRetCallback callback = (IReqRetCallback) target;
                if (callback != null) {
                    callback.onResult(success, msg, result);
                }
                break;
            }
        }
    }

    private void ignoreVideoCached() { }

    private void ignoreVideoResume() { }

    private void ignoreVideoComplete() { }

    @Override
    public void onVideoCompleted() {
        // Type 2 reports completion as event 60005. Other types ignore it.
        switch (type) {
            case 2: {
                AdLogger.log("onVideoCompleted");
                VideoAdHolder videoAdHolder = (VideoAdHolder) target;
                if (videoAdHolder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    AdReporter.putEvent(60005, result, -99999987, -99999985, Void.class);
                    videoAdHolder.resultHandler.apply(result);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean continueLoading(long time) {
        // Repeats passes until a pass changes nothing, because a group that has just continued
        // loading can expose a new, earlier delay. The return value tells whether any pass changed
        // anything.
        boolean anyChanged = false;
        boolean changed;
        do {
            long minDelay = minDelay();
            // With no group reporting a delay, there is nothing to run, and the flag gathered so
            // far is returned.
            if (minDelay == Long.MIN_VALUE) {
                return anyChanged;
            }
            changed = false;
            for (AdLoaderGroup loaderGroup : (AdLoaderGroup[]) target) {
                long delay = loaderGroup.minDelay();
                // A group runs if its delay is the overall minimum, even when that minimum lies
                // beyond time, or if its delay is due. With time 100 and delays {120, 150}, the
                // first group runs and the second does not. With delays {30, 90, MIN_VALUE}, the
                // first two run.
                if (delay == minDelay || (delay != Long.MIN_VALUE && delay <= time)) {
                    changed |= loaderGroup.continueLoading(time);
                }
            }
            anyChanged |= changed;
        } while (changed);
        return anyChanged;
    }

    private void ignoreRenderFail(AdError adError) { }

    @Override
    public void onRenderFail() {}

    @Override
    public void onRenderSuccess() {}

    @Override
    public void onVideoLoaded(int videoDuration) {
        // Type 2 ignores the loaded event. Other types log it without the duration.
        switch (type) {
            case 2: break;
            default: {
                GdtMediaAdBridge adapter = (GdtMediaAdBridge) this.target;
                MediationApiLog.i(adapter.tag, "onVideoLoaded: ");
                break;
            }
        }
    }

    @Override
    public void onProgressChanged(VolumeController controller, float progress, boolean fromUser) {
        // Only changes made by the user adjust exposure, so setting the progress from code leaves
        // the camera unchanged.
        if (fromUser) {
            CameraActivity activity = (CameraActivity) this.target;
            // Without camera options there is no exposure range to map into, so the change is
            // ignored.
            if (activity.mCameraOptions != null) {
                // The float progress is truncated to int first, so 12.7 becomes 12.
                // ProgressConvertUtil.progress2value then maps it from 0..maxProgress into the
                // camera's exposure-correction range.
                float progressValue = ProgressConvertUtil.progress2value((int) progress,
                        activity.mCameraOptions.getExposureCorrectionMinValue(),
                        activity.mCameraOptions.getExposureCorrectionMaxValue(), (int) controller.getMaxProgress());
                ((ActivityCkCameraBinding) activity.mDataBinding).cameraView.setExposureCorrection(progressValue);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Types 1 and 8 hand the error to their loader's static notifyError. Types 3 and 6 build
        // event 60001 with the error under 50006, and the default bridge branch reports the
        // failure to the bid callback.
        switch (type) {
            case 1:
                AdLogger.log("onNoAD adError = " + adError);
                BannerAdLoader.notifyError((BannerAdLoader) target, adError);
                break;
            case 3: {
                AdLogger.log("onNoAD adError = " + adError);
                NativeListHolder nativeListHolder = (NativeListHolder) target;
                if (nativeListHolder.resultHandler != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    result.put(-99999987, 60001);
                    // This stores null under the second fixed key, where most events built through
                    // AdReporter.putEvent pass Void.class.
                    result.put(-99999985, null);
                    result.put(50006, new AdErrorHolder(adError));
                    nativeListHolder.resultHandler.apply(result);
                }
                break;
            }
            case 6: {
                AdLogger.log("adnOnError adError = " + adError);
                InterstitialHolder holderWrapper = (InterstitialHolder) target;
                if (holderWrapper.resultHandler != null) {
                    SparseArray<Object> event = new SparseArray<Object>();
                    event.put(-99999987, 60001);
                    event.put(-99999985, null);
                    event.put(50006, new AdErrorHolder(adError));
                    holderWrapper.resultHandler.apply(event);
                }
                break;
            }
            case 8:
                AdLogger.log("onNoAD adError = " + adError);
                NativeAdListHolder.notifyError((NativeAdListHolder) target, adError);
                break;
            default: {
                MediationBannerBridge bridge = (MediationBannerBridge) target;
                // The finished flag is shared with onADReceive, so whichever of failure or success
                // arrives first is the only outcome the bid callback sees. Later calls are
                // ignored.
                if (!bridge.finished) {
                    bridge.finished = true;
                    // A null error is reported as code -1 with the fixed fallback message given
                    // here.
                    bridge.bidContext.callback.notifyAdFailed(adError != null ? adError.getErrorCode() : -1,
                            adError != null ? adError.getErrorMsg() : "位置错误");
                }
                break;
            }
        }
    }

    @Override
    public void advanceTime(long time) {
        // Passes the same time to each group in array order. Nothing is returned or compared.
        for (AdLoaderGroup loaderGroup : (AdLoaderGroup[]) target) {
            loaderGroup.advanceTime(time);
        }
    }

    @Override
    public long minBufferedTime() {
        // Folds buffered times the same way minDelay folds delays: MIN_VALUE entries are skipped,
        // and if no group has a value the result is MIN_VALUE.
        long min = Long.MAX_VALUE;
        for (AdLoaderGroup loaderGroup : (AdLoaderGroup[]) target) {
            long nextEventTime = loaderGroup.minBufferedTime();
            if (nextEventTime != Long.MIN_VALUE) {
                min = Math.min(min, nextEventTime);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public void onADReceive() {
        switch (type) {
            case 1: {
                AdLogger.log("onADReceive");
                BannerAdLoader bannerLoader = (BannerAdLoader) target;
                // Nothing is recorded without a resultHandler, so adHolder stays null and the
                // later banner events for type 1 are dropped.
                if (bannerLoader.resultHandler != null) {
                    UnifiedBannerView view = bannerLoader.bannerView;
                    // Each receive with a view replaces adHolder with a new BannerCpmHolder. With
                    // a null view, the previous holder, possibly null, is sent under key 50005.
                    if (view != null) {
                        BannerCpmHolder holder = new BannerCpmHolder();
                        holder.bannerView = view;
                        bannerLoader.adHolder = holder;
                    }
                    SparseArray<Object> result = new SparseArray<Object>();
                    result.put(-99999987, 60008);
                    result.put(-99999985, null);
                    result.put(50005, bannerLoader.adHolder);
                    bannerLoader.resultHandler.apply(result);
                }
                break;
            }
            case 6: {
                AdLogger.log("adn onADReceive");
                InterstitialHolder interstitialHolder = (InterstitialHolder) target;
                if (interstitialHolder.resultHandler != null) {
                    // The interstitial holder is created on the first receive only. Later receives
                    // send the same holder again.
                    if (interstitialHolder.adHolder == null) {
                        UnifiedInterstitialAD interstitialAd = interstitialHolder.interstitialAd;
                        InterstitialAdHolder adHolder = new InterstitialAdHolder();
                        adHolder.interstitialAd = interstitialAd;
                        interstitialHolder.adHolder = adHolder;
                    }
                    SparseArray<Object> result = new SparseArray<Object>();
                    result.put(-99999987, 60008);
                    result.put(-99999985, null);
                    result.put(50005, interstitialHolder.adHolder);
                    interstitialHolder.resultHandler.apply(result);
                }
                break;
            }
            default: {
                MediationBannerBridge bridge = (MediationBannerBridge) target;
                if (!bridge.finished) {
                    bridge.finished = true;
                    UnifiedBannerView view = bridge.bannerView;
                    MediationBidContext mediationBidContext = bridge.bidContext;
                    if (view != null) {
                        // Client bidding reports the view's eCPM as the price, with non-positive
                        // values clamped, so -1 becomes 0.0. Multi-bidding reports the eCPM level,
                        // and with neither mode, or with a null view, no price is set.
                        if (mediationBidContext.callback.isClientBidding()) {
                            int eCpm = bridge.bannerView.getECPM();
                            bridge.setCpm(eCpm > 0 ? eCpm : 0.0);
                        } else if (mediationBidContext.callback.isMultiBidding()) {
                            bridge.setCpmLevel(bridge.bannerView.getECPMLevel());
                        }
                    }
                    // Success is reported even when the view was null and no price was set.
                    mediationBidContext.callback.notifyAdSuccess(bridge, bridge.mGMAd);
                }
                break;
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        switch (type) {
            case 3: {
                // A null list is logged with size 0 and sends no event. An empty list still sends
                // event 60000 with an empty holder list.
                AdLogger.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeListHolder nativeListHolder = (NativeListHolder) target;
                if (nativeListHolder.resultHandler != null && list != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    result.put(-99999987, 60000);
                    result.put(-99999985, null);
                    ArrayList<NativeAdHolder> nativeAdHolderList = new ArrayList<NativeAdHolder>(list.size());
                    // Each ad is wrapped in a new NativeAdHolder, in list order, starting
                    // unhandled and with its own ActionDispatcher of type 29.
                    for (NativeUnifiedADData data : list) {
                        NativeAdHolder holder = new NativeAdHolder();
                        holder.handled = false;
                        holder.dispatcher = new ActionDispatcher(holder, 29);
                        holder.adData = data;
                        nativeAdHolderList.add(holder);
                    }
                    result.put(50015, nativeAdHolderList);
                    nativeListHolder.resultHandler.apply(result);
                }
                break;
            }
            default: {
                AdLogger.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                // Every type except 3 ends up here, so target must be a NativeAdListHolder for
                // those types.
                NativeAdListHolder nativeAdListHolder = (NativeAdListHolder) target;
                if (nativeAdListHolder.resultHandler != null && list != null) {
                    SparseArray<Object> result = new SparseArray<Object>();
                    ArrayList<NativeAdItemHolder> itemHolderList = new ArrayList<NativeAdItemHolder>(list.size());
                    // The default branch wraps each ad in a NativeAdItemHolder with a
                    // NativeAdEventListener of type 2. The event itself matches type 3, with the
                    // list under 50015.
                    for (NativeUnifiedADData data : list) {
                        NativeAdItemHolder holder = new NativeAdItemHolder();
                        holder.handled = false;
                        holder.eventListener = new NativeAdEventListener(holder, 2);
                        holder.adData = data;
                        itemHolderList.add(holder);
                    }
                    result.put(50015, itemHolderList);
                    result.put(-99999987, 60000);
                    result.put(-99999985, null);
                    nativeAdListHolder.resultHandler.apply(result);
                }
                break;
            }
        }
    }

    @Override
    public void onADOpened() {
        // Has no type switch: target must be an InterstitialHolder whatever type this instance
        // has. The event 60011 is sent only after onADReceive has created the ad holder.
        AdLogger.log("onADOpened");
        InterstitialAdHolder interstitialAdHolder = ((InterstitialHolder) target).adHolder;
        if (interstitialAdHolder != null && interstitialAdHolder.resultHandler != null) {
            SparseArray<Object> result = new SparseArray<Object>();
            AdReporter.putEvent(60011, result, -99999987, -99999985, Void.class);
            interstitialAdHolder.resultHandler.apply(result);
        }
    }

    /**
     * Creates its own target instead of taking one: type 16 gets a new ActionDispatcher(14), and
     * every other type gets a BoundedMap(5, 1.0F, false).
     */
    public AdCallbackAdapter(int type) {
        this.type = type;
        switch (type) {
            case 16:
                target = new ActionDispatcher(14);
                return;
            default:
                target = new BoundedMap(5, 1.0F, false);
                return;
        }
    }

    /** Builds the header set of a request. */
    public AdCallbackAdapter(String userAgent, String session, int cSeq) {
        // Delegating to type 16 gives addEntry the ActionDispatcher target it casts to. Headers
        // are added in the order User-Agent, CSeq, Session. cSeq is stored as a decimal string, so
        // 7 becomes "7", and a null session adds no Session entry.
        this(16);
        addEntry("User-Agent", userAgent);
        addEntry("CSeq", String.valueOf(cSeq));
        if (session != null) {
            addEntry("Session", session);
        }
    }
}
