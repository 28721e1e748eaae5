/*
 * Adapts a GDT unified native ad (NativeUnifiedADData) to the mediation layer, answering numeric
 * function codes through two dispatchers that read arguments differently (SparseArray in
 * applyFunction, ValueSet in call) and pass on different task codes. Queries such as request id,
 * app status and ready status either run inline or, when useMainThread is set, are submitted to
 * AdThreadUtil and awaited for up to 500 ms, with a fixed fallback on failure. Actions either run
 * inline or are posted as AdActionRunnable, BindViewTask or LossNotifyRunnable objects. bindView
 * wraps the caller's ad container in a NativeAdContainer, places a lazily created MediaView and
 * registers the views with the SDK.
 */
package adapter.gdt.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import app.ads.callback.AdCallbackAdapter;

import bridge.GdtMediaAdBridge;

import gdt.NativeAdEventListener;

public final class GdtUnifiedNativeAd extends MediationNativeAd {

    /**
     * The SDK ad object; each use in this class checks it for null first, so commands on an ad
     * that is not set do nothing or return fallback values.
     */
    public NativeUnifiedADData unifiedAd;
    public boolean useMainThread;
    /**
     * Created lazily by getMediaView and reused afterwards; bindView binds video to it only if it
     * already exists.
     */
    public MediaView mediaView;
    /**
     * Passed unchanged to bindAdToView as the layout params for the SDK's container.
     */
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Needed to build the MediaView and decode the logo; without it the media-view command returns
     * null and the logo command falls through to the default return value.
     */
    public Context context;
    public volatile boolean destroyed;
    /**
     * Optional video settings; bindView builds a default VideoOption when this is null.
     */
    public VideoOption videoOption;
    /** Hears the bound media view's video events and only logs them, under the adapter's tag. */
    public NativeADMediaListener mediaListener = new AdCallbackAdapter(new GdtMediaAdBridge("TMe"), 11);

    public GdtUnifiedNativeAd(MediationAdLoaderBaseFunction base, Function function) {
        super(base, function);
    }

    /**
     * Creates the media view on first use with match-parent params and detaches it from any
     * current parent before returning it, because Android will not add a view that already has a
     * parent; returns null when no context is set.
     */
    public MediaView getMediaView() {
        if (context != null) {
            if (mediaView == null) {
                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (mediaView != null && mediaView.getParent() != null) {
                ViewGroup vp = (ViewGroup) mediaView.getParent();
                vp.removeView(mediaView);
            }
            return mediaView;
        }
        return null;
    }

    /**
     * Same bounded wait as the other queries: deferred reads go through NativeAdQuery code 0, and
     * a timeout or failure is printed and yields null.
     */
    public String requestId() {
        if (useMainThread) {
            NativeAdQuery runnable = new NativeAdQuery(GdtUnifiedNativeAd.this, 0);
            Future<String> future = AdThreadUtil.submit(runnable);
            try {
                return future.get(500, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }else {
            return readRequestId();
        }
    }

    // Maps the GDT app status to the mediation app status code
    public int mapAppStatus() {
        // A null ad and any status not listed map to 1. The listed values are 0 and powers of two
        // up to 64, matched exactly, so 16 returns 4, while a value such as 3 matches none and
        // returns 1.
        if (unifiedAd == null) {
            return 1;
        }
        int status = unifiedAd.getAppStatus();
        if (status == 0) {
            return 0;
        }
        if (status == 1) {
            return 6;
        }
        if (status == 2) {
            return 8;
        }
        if (status == 4) {
            return 2;
        }
        if (status == 8)  {
            return 5;
        }
        if (status == 16) {
            return 4;
        }
        if (status == 32) {
            return 3;
        }
        if (status == 64) {
            return 7;
        }
        return 1;
    }

    /**
     * Reads request_id from the ad's extra-info map; a null ad, a null map, a missing key or any
     * throwable all give null.
     */
    public String readRequestId() {
        try {
            if (unifiedAd != null) {
                Object object = unifiedAd.getExtraInfo().get("request_id");
                if (object != null) {
                    return object.toString();
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Inline mode maps the status directly. Deferred mode submits NativeAdQuery code 1, waits up
     * to 500 ms, and returns 1 (the code mapAppStatus also uses for unknown states) on timeout,
     * failure or a null result.
     */
    public int getAppStatus() {
        if (useMainThread) {
            Future<Integer> future = AdThreadUtil.submit(new NativeAdQuery(GdtUnifiedNativeAd.this, 1));
            try {
                Integer status = future.get(500, TimeUnit.MILLISECONDS);
                if (status != null) {
                    return status;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 1;
        }else {
            return mapAppStatus();
        }
    }

    /**
     * Ready only when the ad exists and reports isValid(); deferred mode runs AdStatusTask with
     * the same 500 ms wait and reports not ready on timeout, error or a null result.
     */
    public MediationConstant.AdIsReadyStatus getAdIsReadyStatus() {
        if (useMainThread) {
            AdStatusTask task = new AdStatusTask(GdtUnifiedNativeAd.this);
            Future<MediationConstant.AdIsReadyStatus> future = AdThreadUtil.submit(task);
            try {
                MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
                if (status != null) {
                    return status;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }else {
            if (unifiedAd != null) {
                if (unifiedAd.isValid()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * SparseArray dispatcher: arguments are read with MediationValueUtil.objectValue and a null
     * default. Commands that return nothing, or whose guard fails, end at
     * MediationValueUtil.checkClassType for a value of returnType. Its AdActionRunnable codes
     * differ from those in call for the same commands, for example 13 versus 6 for destroy.
     */
    @Override
    public final Object applyFunction(int functionId, SparseArray objects, Class returnType) {
        switch (functionId) {
            case 8121: // ready status
                return getAdIsReadyStatus();
            case 8120: // is destroyed
                return destroyed;
            case 8109: // destroy
                // Flag first, teardown second: is-destroyed reports true immediately while the
                // AdActionRunnable is still queued on the main looper, whatever useMainThread
                // says. Unlike the express adapter, no shared view map is updated here.
                destroyed = true;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new AdActionRunnable(GdtUnifiedNativeAd.this, 13));
                break;
            case 6164: // media view
                // Without a context this returns null. With one, the same MediaView instance is
                // returned on every call, freshly removed from its previous parent.
                return context == null ? null : getMediaView();
            case 8191: // pause app download
                if (useMainThread) {
                    AdThreadUtil.post(new AdActionRunnable(GdtUnifiedNativeAd.this, 0));
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.pauseAppDownload();
                    }
                }
                break;
            case 8192: // resume app download
                if (useMainThread) {
                    AdThreadUtil.post(new AdActionRunnable(GdtUnifiedNativeAd.this, 1));
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.resumeAppDownload();
                    }
                }
                break;
            case 8159: // bind views
                // Any of the six bind arguments may come back null. bindView copes with a null
                // activity, null view lists and a null binder, but when the ad is set it reads the
                // container, so key 8067 must hold a ViewGroup.
                final Activity activity = MediationValueUtil.objectValue(objects.get(20033), Activity.class, null);
                final ViewGroup adContainer = MediationValueUtil.objectValue(objects.get(8067), ViewGroup.class, null);
                final List clickViews = MediationValueUtil.objectValue(objects.get(8068), List.class, null);
                final List creativeViews = MediationValueUtil.objectValue(objects.get(8069), List.class, null);
                final List otherViews = MediationValueUtil.objectValue(objects.get(8070), List.class, null);
                final Object bridgeWapper = MediationValueUtil.objectValue(objects.get(8071), Object.class, null);
                // The deferred path hands the raw bridge object to BindViewTask, while the inline
                // path first converts it to a MediationViewBinder through BridgeWrapper and
                // BiddingUtil.
                if (useMainThread) {
                    AdThreadUtil.post(new BindViewTask(GdtUnifiedNativeAd.this, activity, adContainer, clickViews, creativeViews, otherViews, bridgeWapper, 2));
                }else {
                    bindView(activity, adContainer, clickViews, creativeViews, otherViews, BiddingUtil.toViewBinder(BridgeWrapper.covertToFunction(bridgeWapper)));
                }
                break;
            case 8149: // pause video
                if (useMainThread) {
                    final AdActionRunnable runnable = new AdActionRunnable(GdtUnifiedNativeAd.this, 12);
                    AdThreadUtil.post(runnable);
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.pauseVideo();
                    }
                }

                break;
            case 8148: // resume video
                if (useMainThread) {
                    final AdActionRunnable runnable = new AdActionRunnable(GdtUnifiedNativeAd.this, 11);
                    AdThreadUtil.post(runnable);
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.resume();
                    }
                }
                break;
            case 8193: // app status
                return getAppStatus();
            case 8147: // request id
                return requestId();
            case 8142: // bidding win
                if (unifiedAd != null) {
                    try {
                        if(useMainThread) {
                            AdActionRunnable runnable = new AdActionRunnable(GdtUnifiedNativeAd.this, 2);
                            AdThreadUtil.execute(runnable);
                        }else {
                            // The CPM is narrowed to int for the SDK, dropping any fraction (12.9
                            // is sent as 12); any exception in either branch is caught and
                            // ignored.
                            unifiedAd.sendWinNotification((int)getCpm());
                        }
                    } catch (Exception e) {}
                }
                break;
            case 8144: // bidding loss
                // Nothing is sent unless key 8006 yields a map whose bidding_lose_reason entry is
                // a BiddingLossReason; BiddingUtil.toLossReason turns that into the SDK's int
                // reason.
                final Map lossNotice = MediationValueUtil.objectValue(objects.get(8006), Map.class, null);
                if (lossNotice != null) {
                    if (unifiedAd != null) {
                        try {
                            Object reason = lossNotice.get("bidding_lose_reason");
                            if (reason instanceof MediationConstant.BiddingLossReason) {
                                int r = BiddingUtil.toLossReason((MediationConstant.BiddingLossReason) reason);
                                if(useMainThread) {
                                    LossNotifyRunnable runnable = new LossNotifyRunnable(GdtUnifiedNativeAd.this, r, 0);
                                    AdThreadUtil.execute(runnable);
                                }else {
                                    unifiedAd.sendLossNotification(0, r, null);
                                }
                            }
                        } catch (Exception e) {}
                    }
                }
                break;
            case 8194: // negative feedback
                if (useMainThread) {
                    final AdActionRunnable runnable = new AdActionRunnable(GdtUnifiedNativeAd.this, 3);
                    AdThreadUtil.post(runnable);
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.negativeFeedback();
                    }
                }
                break;
            case 8268: // video duration
                if (unifiedAd != null) {
                    // The SDK duration is returned boxed as a Double; without an ad the code falls
                    // through to checkClassType.
                    return (double) unifiedAd.getVideoDuration();
                }
                break;
            case 8267: // ad logo
                if (context != null) {
                    // A new bitmap is decoded from the packaged logo resource on every request;
                    // nothing is cached.
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
                }
                break;
        }
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * Registers the ad with the SDK for a caller-supplied container. It makes sure the container's
     * first child is a NativeAdContainer holding the developer's views, places the media view and
     * CTA views, then calls bindAdToView, bindMediaView and setNativeAdEventListener in that
     * order. Nothing happens when unifiedAd is null.
     */
    public void bindView(Context c, ViewGroup contain, List clickViews, List creativeViews, List others, MediationViewBinder binder) {
        // Other views are merged into the creative list. When the caller supplied that list, it is
        // extended in place, so it grows by the other views on each such bind.
        if (others != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList();
            }
            creativeViews.addAll(others);
        }
        // Under server bidding, the ad's own eCPM is set as its bid before binding.
        if (isServerBidding() && unifiedAd != null) {
            unifiedAd.setBidECPM(unifiedAd.getECPM());
        }
        if (unifiedAd != null) {
            // Without an activity, the container's own context is used to build the wrapper.
            if (c == null) {
                c = contain.getContext();
            }
            ViewGroup parent = contain;
            NativeAdContainer container;
            // Only the first child is examined. If it is already a NativeAdContainer from an
            // earlier bind it is reused; otherwise all current children are moved into a new
            // wrapper.
            if (parent.getChildCount() != 0) {
                View p = parent.getChildAt(0);
                if (p instanceof NativeAdContainer) {
                    container = (NativeAdContainer) p;
                    // 查看是否之前写过
                    for (int i = 0; i < container.getChildCount(); ) {
                        View v = container.getChildAt(i);
                        if (v != null) {
                            Object t = v.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                            if (t == null || !(t instanceof String) || !((String) t).equals("tt_gdt_developer_view")) {
                                container.removeView(v);
                                continue;
                            }
                        }
                        i++;
                    }
                }else {
                    container = new NativeAdContainer(c);
                    container.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                    // 开发者自己的View树加在NativeAdContainer中
                    while (parent.getChildCount() > 0) {
                        View v = parent.getChildAt(0);
                        // The tag marks each moved child as a developer view, so a later bind
                        // keeps it while stripping untagged children.
                        v.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                        // removeViewInLayout detaches the child without requesting a layout pass,
                        // and the child keeps its own LayoutParams when re-added to the wrapper.
                        parent.removeViewInLayout(v);
                        container.addView(v, v.getLayoutParams());
                    }
                    // 将NativeAdContainer放在之前的父布局中
                    parent.removeAllViews();
                    parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

            }else {
                // An empty container gets an empty wrapper; the move loop below does nothing in
                // this case.
                container = new NativeAdContainer(c);
                container.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                while (parent.getChildCount() > 0) {
                    View v = parent.getChildAt(0);
                    v.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    parent.removeViewInLayout(v);
                    container.addView(v, v.getLayoutParams());
                }
                // 将NativeAdContainer放在之前的父布局中
                parent.removeAllViews();
                parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            if (binder != null) {
                // The media slot must be a FrameLayout found by binder.mediaViewId anywhere under
                // the container. The media view replaces whatever the slot held, and only when the
                // image mode is 5.
                FrameLayout layout = parent.findViewById(binder.mediaViewId);
                if (layout != null && getImageMode() == 5) {
                    MediaView mediaView = getMediaView();
                    layout.removeAllViews();
                    layout.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // Only the single view found by callToActionId is bound as the CTA, and only when
                // the ad has CTA text.
                if (!TextUtils.isEmpty(unifiedAd.getCTAText())) {
                    List<View> ctaViews = new ArrayList<>();
                    final View button = parent.findViewById(binder.callToActionId);
                    ctaViews.add(button);
                    unifiedAd.bindCTAViews(ctaViews);
                }
            }else {
                // Without a binder, the whole creative list, including the merged other views,
                // serves as the CTA views.
                if (creativeViews != null && !TextUtils.isEmpty(unifiedAd.getCTAText())) {
                    unifiedAd.bindCTAViews(creativeViews);
                }
            }
            // clickViews and creativeViews are passed as given, possibly null.
            unifiedAd.bindAdToView(c, container, layoutParams, clickViews, creativeViews);
            // The media view is bound only if it already exists, either from the binder step above
            // or from an earlier media-view request; a default VideoOption is built when none was
            // set.
            if (mediaView != null) {
                final VideoOption option = videoOption == null ? new VideoOption.Builder().build() : videoOption;
                unifiedAd.bindMediaView(mediaView, option, mediaListener);
            }

            // A new event listener is installed on every bind, after the views are registered.
            unifiedAd.setNativeAdEventListener(new NativeAdEventListener(this, 5));
        }
    }

    /**
     * ValueSet dispatcher with the same commands as applyFunction. It reads arguments through
     * ValueSet.objectValue, types the bridge as Bridge rather than Object, and uses its own task
     * codes (destroy 6, bind 3, loss 1 and so on), so a change to one dispatcher needs the
     * matching change in the other.
     */
    @Override
    public final Object call(int functionId, final ValueSet values, Class returnType) {
        switch (functionId) {
            case 8121: // ready status
                return getAdIsReadyStatus();
            case 8120: // is destroyed
                return destroyed;
            case 8109: // destroy
                destroyed = true;
                Handler handler = new Handler(Looper.getMainLooper());
                // Teardown is posted to the main looper in both modes, after the flag is set.
                handler.post(new AdActionRunnable(GdtUnifiedNativeAd.this, 6));
                break;
            case 6164: // media view
                return context == null ? null : getMediaView();
            case 8191: // pause app download
                if (useMainThread) {
                    AdThreadUtil.post(new AdActionRunnable(GdtUnifiedNativeAd.this, 7));
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.pauseAppDownload();
                    }
                }
                break;
            case 8192: // resume app download
                if (useMainThread) {
                    AdThreadUtil.post(new AdActionRunnable(GdtUnifiedNativeAd.this, 8));
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.resumeAppDownload();
                    }
                }
                break;
            case 8159: // bind views
                final Activity activity = values.objectValue(20033, Activity.class);
                final ViewGroup adContainer = values.objectValue(8067, ViewGroup.class);
                final List clickViews = values.objectValue(8068, List.class);
                final List creativeViews = values.objectValue(8069, List.class);
                final List otherViews = values.objectValue(8070, List.class);
                // Here the bridge is read as a Bridge; the inline path converts it to a view
                // binder the same way applyFunction does.
                final Bridge bridgeWapper = values.objectValue(8071, Bridge.class);
                if (useMainThread) {
                    AdThreadUtil.post(new BindViewTask(GdtUnifiedNativeAd.this, activity, adContainer, clickViews, creativeViews, otherViews, bridgeWapper, 3));
                }else {
                    bindView(activity, adContainer, clickViews, creativeViews, otherViews, BiddingUtil.toViewBinder(BridgeWrapper.covertToFunction(bridgeWapper)));
                }
                break;
            case 8149: // pause video
                if (useMainThread) {
                    final AdActionRunnable runnable = new AdActionRunnable(GdtUnifiedNativeAd.this, 5);
                    AdThreadUtil.post(runnable);
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.pauseVideo();
                    }
                }
                break;
            case 8148: // resume video
                if (useMainThread) {
                    final AdActionRunnable runnable = new AdActionRunnable(GdtUnifiedNativeAd.this, 4);
                    AdThreadUtil.post(runnable);
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.resume();
                    }
                }
                break;
            case 8193: // app status
                return getAppStatus();
            case 8147: // request id
                return requestId();
            case 8142: // bidding win
                if (unifiedAd != null) {
                    try {
                        if (useMainThread) {
                            AdThreadUtil.execute(new AdActionRunnable(GdtUnifiedNativeAd.this, 9));
                        }else {
                            unifiedAd.sendWinNotification((int)getCpm());
                        }
                    } catch (Exception e) {}
                }
                break;
            case 8144: // bidding loss
                final Map lossNotice = values.objectValue(8006, Map.class);
                if (lossNotice != null) {
                    if (unifiedAd != null) {
                        try {
                            Object reason = lossNotice.get("bidding_lose_reason");
                            if (reason instanceof MediationConstant.BiddingLossReason) {
                                int r = BiddingUtil.toLossReason((MediationConstant.BiddingLossReason) reason);
                                if (useMainThread) {
                                    // LossNotifyRunnable gets action 1 here and 0 in
                                    // applyFunction.
                                    LossNotifyRunnable runnable = new LossNotifyRunnable(GdtUnifiedNativeAd.this, r, 1);
                                    AdThreadUtil.execute(runnable);
                                }else {
                                    unifiedAd.sendLossNotification(0, r, null);
                                }
                            }
                        } catch (Exception e) {}
                    }
                }
                break;
            case 8194: // negative feedback
                if (useMainThread) {
                    final AdActionRunnable runnable = new AdActionRunnable(GdtUnifiedNativeAd.this, 10);
                    AdThreadUtil.post(runnable);
                }else {
                    if (unifiedAd != null) {
                        unifiedAd.negativeFeedback();
                    }
                }
                break;
            case 8268: // video duration
                if (unifiedAd != null) {
                    return (double) unifiedAd.getVideoDuration();
                }
                break;
            case 8267: // ad logo
                if (context != null) {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
                }
                break;
        }
        return MediationValueUtil.checkClassType(returnType);
    }
}
