/*
 * Adapts an SDK unified native ad (adData) to the mediation bridge. applyFunction takes a
 * SparseArray and call takes a ValueSet, and both decode the same integer function codes into
 * resume, pause, destroy, ready checks, bidding win or loss notices, negative feedback, view
 * binding, request id, logo bitmap and media view. When async is set, most of these operations are
 * handed to AdThreadUtil as small runnables or callables instead of touching adData on the calling
 * thread, and getRequestId and isReady block up to 500 ms for the answer. Destroy raises the
 * volatile destroyed flag at once and posts the teardown to the main looper. bindViews wraps the
 * container's views in a tagged NativeAdContainer, so that a later bind can tell developer views
 * from other children.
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
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import app.ads.callback.AdCallbackAdapter;
import app.ads.layout.GlobalLayoutListener;
import app.ads.task.AdRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeAd extends MediationNativeAd {
    public GdtNativeAd(MediationAdLoaderBaseFunction adLoader, Function bridgeFunc) {
        super(adLoader, bridgeFunc);
    }

    /**
     * Set on the calling thread by function 8109 before the teardown is posted, and returned by
     * 8120. It is volatile so that a query from another thread sees the flag without waiting for
     * the posted work.
     */
    public volatile boolean destroyed;
    // When set, calls into the ad data are dispatched through AdThreadUtil.
    public boolean async;

    /**
     * The SDK ad object behind every operation. Most paths check it for null and do nothing when
     * it is absent.
     */
    public NativeUnifiedADData adData;
    public Context context;
    /**
     * Cached by getMediaView, which builds it on first use while a context is set and reuses it
     * afterwards.
     */
    public MediaView mediaView;
    public VideoOption videoOption;

    public NativeAdDelegate delegate;

    /**
     * In async mode this runs an AdRequestTask with code 10 on AdThreadUtil and waits at most 500
     * ms. A timeout, an interruption, a failure in the task or a non-String result (the cast
     * throws inside the try) ends in a stack trace and null. Otherwise the id is read directly on
     * the calling thread.
     */
    public final String getRequestId() {
        if (this.async) {
            Future future = AdThreadUtil.submit(
                    new AdRequestTask(
                            this,
                            10
                    )
            );
            try {
                return (String) future.get(500, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }
        return readRequestId();
    }

    /**
     * Looks up "request_id" in the ad's extra-info map and returns its string form. No ad, no
     * entry, or any throwable while reading (for example a null map) yields null.
     */
    public final String readRequestId() {
        try {
            if (this.adData != null) {
                Object o = this.adData.getExtraInfo().get("request_id");
                if (o != null) {
                    return o.toString();
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * The async path runs a NativeReadyStatusCall on AdThreadUtil and waits up to 500 ms; a null
     * result, a timeout or any exception counts as not ready. The direct path reports ready only
     * when adData exists and the SDK still reports it valid.
     */
    public final MediationConstant.AdIsReadyStatus isReady() {
        if (this.async) {
            Future future = AdThreadUtil.submit(new NativeReadyStatusCall(this));
            try {
                MediationConstant.AdIsReadyStatus callableReadyStatus = (MediationConstant.AdIsReadyStatus) future.get(500, TimeUnit.MILLISECONDS);
                if (callableReadyStatus != null) {
                    return callableReadyStatus;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            } catch (Exception readyException) {
                readyException.printStackTrace();
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        }
        if (this.adData == null || !this.adData.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    /**
     * Reparents the container's views under a NativeAdContainer, binds the call-to-action and
     * media views, then hands the click and creative lists to the SDK and registers the event
     * listener. When adData is null, only the list merging happens. container must be non-null,
     * because its context and children are read without a check.
     */
    public final void bindViews(final Context context, final ViewGroup container, List<View> clickViewList, List<View> creativeViewList, List<View> otherViewList, MediationViewBinder mediationViewBinder) {
        int counter;
        // Other views count as creative views. They are appended to creativeViewList, so a list
        // passed in by the caller is modified; a new list is made only when none was given.
        if (otherViewList != null) {
            if (creativeViewList == null) {
                creativeViewList = new ArrayList();
            }
            creativeViewList.addAll(otherViewList);
        }
        // For server bidding, the SDK's bid price is set to the ad's own eCPM before binding.
        if (isServerBidding() && this.adData != null) {
            this.adData.setBidECPM(this.adData.getECPM());
        }
        if (this.adData != null) {
            final Context nonNullContext;
            // A null context falls back to the container's context, so either argument can supply
            // it.
            if (context == null) {
                nonNullContext = container.getContext();
            } else {
                nonNullContext = context;
            }
            NativeAdContainer nativeAdContainer;
            // A fresh wrapper is built when the container is empty or its first child is not
            // already a NativeAdContainer, which is the case on the first bind into a plain
            // container.
            if (container.getChildCount() == 0 || !(container.getChildAt(0) instanceof NativeAdContainer)) {
                nativeAdContainer = new NativeAdContainer(nonNullContext);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // The loop always takes index 0, so it ends once every original child has moved.
                // Each moved view is tagged as a developer view and keeps its own layout params;
                // the reuse branch below checks that tag to decide what to keep.
                while (container.getChildCount() > 0) {
                    View view = container.getChildAt(0);
                    view.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    // removeViewInLayout detaches the child without requesting a new layout for
                    // each removal, so the child is free to be added to the wrapper straight away.
                    container.removeViewInLayout(view);
                    nativeAdContainer.addView(view, view.getLayoutParams());
                }
                container.removeAllViews();
                // The wrapper fills the container.
                container.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // Rebinding into an already wrapped container reuses the existing wrapper instead
                // of nesting a new one.
                nativeAdContainer = (NativeAdContainer) container.getChildAt(0);
                counter = 0;
                // Keep only the developer's own views inside an existing container.
                while (counter < nativeAdContainer.getChildCount()) {
                    View child = nativeAdContainer.getChildAt(counter);
                    if (child != null) {
                        Object tag = child.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        if (!(tag != null && (tag instanceof String) && ((String) tag).equals("tt_gdt_developer_view"))) {
                            nativeAdContainer.removeView(child);
                            // Stepping back cancels the increment below, because a removal shifts
                            // later children down one index. With children [dev, other, dev],
                            // removing index 1 puts the second dev at index 1, which is then
                            // checked rather than skipped. Null children and tagged views stay.
                            counter--;
                        }
                    }
                    counter++;
                }
            }
            // Without a binder, the whole creative list doubles as call-to-action views, but only
            // when the ad has CTA text.
            if (mediationViewBinder == null) {
                if (creativeViewList != null && !TextUtils.isEmpty(adData.getCTAText())) {
                    adData.bindCTAViews(creativeViewList);
                }
            } else {
                FrameLayout frameLayout = container.findViewById(mediationViewBinder.mediaViewId);
                // The media view is placed only when getImageMode returns 5 and the binder's
                // mediaViewId finds a FrameLayout in the container. Whatever was in that frame is
                // removed first.
                if (frameLayout != null && getImageMode() == 5) {
                    MediaView mediaView = getMediaView();
                    frameLayout.removeAllViews();
                    frameLayout.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                if (!TextUtils.isEmpty(adData.getCTAText())) {
                    // With a binder, the single view found by callToActionId becomes the only CTA
                    // view.
                    View nativeAdCallToActionView = container.findViewById(mediationViewBinder.callToActionId);
                    List<View> cTAViewList = new ArrayList<>();
                    cTAViewList.add(nativeAdCallToActionView);
                    this.adData.bindCTAViews(cTAViewList);
                }
            }
            // The SDK binds to the wrapper, not to the caller's container.
            adData.bindAdToView(nonNullContext, nativeAdContainer, null, clickViewList, creativeViewList);
            // The event listener is attached only after binding, as an AdCallbackAdapter wrapping
            // this ad with code 9.
            adData.setNativeAdEventListener(new AdCallbackAdapter(this, 9));
        }
    }

    /**
     * Returns null while no context is set. Otherwise it builds a match-parent MediaView on first
     * use, with a GlobalLayoutListener (code 1) on its view tree. On every call it detaches the
     * view from any current parent, so the caller can add it elsewhere without Android's
     * already-has-a-parent error.
     */
    public final MediaView getMediaView() {
        if(context != null) {
            if (mediaView == null) {
                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (mediaView.getViewTreeObserver() != null) {
                    mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 1));
                }
            }
            if (mediaView != null && mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            return mediaView;
        }
        return null;
    }

    /**
     * Handles bridge calls whose arguments arrive in a SparseArray keyed by parameter id. Codes
     * with no matching branch, and branches that return nothing, fall through to
     * MediationValueUtil.checkClassType(retType). In async mode this path hands
     * NativeAdActionRunnable codes 0 to 3 and 11 to 13 to AdThreadUtil, while call uses 4 to 10
     * for the same functions.
     */
    @Override
    public final Object applyFunction(int func, SparseArray args, Class retType) {
        if (func == 8148) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.resume();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 11));
            }
        } else if (func == 8149) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.pauseVideo();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 12));
            }
        } else if (func == 8109) {
            // The flag is raised before the teardown is posted, so 8120 answers true at once. The
            // ad itself is torn down later on the main thread, whatever the async setting.
            this.destroyed = true;
            new Handler(Looper.getMainLooper()).post(new NativeAdActionRunnable(this, 13));
        } else if (func == 8120) {
            // The flag is boxed to a Boolean as the Object result.
            return this.destroyed;
        } else if (func == 8191) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.pauseAppDownload();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 0));
            }
        } else if (func == 8192) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.resumeAppDownload();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 1));
            }
        } else if (func == 8121) {
            return isReady();
        } else if (func == 8142) {
            // A win notice needs adData. Any exception from sending or scheduling it is swallowed.
            if (this.adData != null) {
                try {
                    if (this.async) {
                        AdThreadUtil.execute(
                                new NativeAdActionRunnable(
                                        this,
                                        2
                                )
                        );
                    } else {
                        this.adData.sendWinNotification((int) getCpm());
                    }
                } catch (Exception e) {
                }
            }
        } else if (func == 8144) {
            // The bidding extras sit under key 8006. Nothing is sent unless the map holds a
            // BiddingLossReason under "bidding_lose_reason", which BiddingUtil.toLossReason turns
            // into the SDK's integer code.
            Map<String, Object> extra = MediationValueUtil.objectValue(args.get(8006), Map.class, null);
            if (extra != null && this.adData != null)
                try {
                    Object obj = extra.get("bidding_lose_reason");
                    if (obj instanceof MediationConstant.BiddingLossReason) {
                        int wrapLossReason = BiddingUtil.toLossReason((MediationConstant.BiddingLossReason) obj);
                        if (this.async) {
                            AdThreadUtil.execute(
                                    new NativeLossNotifyRunnable(
                                            this,
                                            wrapLossReason,
                                            0
                                    )
                            );
                        } else {
                            this.adData.sendLossNotification(0, wrapLossReason, null);
                        }
                    }
                } catch (Exception e2) {
                }
        } else if (func == 8194) {
            // The async branch posts even when adData is null; only the direct branch checks it.
            if (this.async) {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 3));
            } else if (this.adData != null) {
                this.adData.negativeFeedback();
            }
        } else if (func == 8159) {
            // Binding arguments come from key 20033 (activity), 8067 (container), 8068 to 8070
            // (click, creative and other view lists) and 8071 (binder), each read with a null
            // default.
            final Activity activity = MediationValueUtil.objectValue(args.get(20033), Activity.class, null);
            final ViewGroup container = MediationValueUtil.objectValue(args.get(8067), ViewGroup.class, null);
            final List clickView = MediationValueUtil.objectValue(args.get(8068), List.class, null);
            final List creativeView = MediationValueUtil.objectValue(args.get(8069), List.class, null);
            final List otherView = MediationValueUtil.objectValue(args.get(8070), List.class, null);
            // The binder is converted through BridgeWrapper.covertToFunction and
            // BiddingUtil.toViewBinder only on the direct path; the async BindViewTask receives it
            // unconverted.
            final Object view = MediationValueUtil.objectValue(args.get(8071), Object.class, null);
            if (this.async) {
                AdThreadUtil.post(new BindViewTask(this, activity, container, clickView, creativeView, otherView, view, 0));
            } else {
                bindViews(activity, container, clickView, creativeView, otherView,
                        BiddingUtil.toViewBinder(BridgeWrapper.covertToFunction(view)));
            }
        } else if (func == 8147) {
            return getRequestId();
        } else if (func == 8267) {
            Context context = this.context;
            if (context != null) {
                // Without a context, the logo is not decoded and the call falls through to the
                // default return.
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
            }
        } else if (func == 6164) {
            // Unlike the logo branch, a missing context here returns null directly instead of the
            // default value.
            if (this.context != null) {
                return getMediaView();
            }
            return null;
        }
        return MediationValueUtil.checkClassType(retType);
    }

    /**
     * Uses the same function codes as applyFunction, but reads arguments from a ValueSet by key.
     * Its async runnables use codes 4 to 10 in place of 0 to 3 and 11 to 13, and it passes 1
     * instead of 0 as the last argument to the loss and bind tasks.
     */
    @Override
    public final Object call(int method, ValueSet args, Class returnType) {
        if (method == 8148) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.resume();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 4));
            }
        } else if (method == 8149) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.pauseVideo();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 5));
            }
        } else if (method == 8109) {
            this.destroyed = true;
            new Handler(Looper.getMainLooper()).post(new NativeAdActionRunnable(this, 6));
        } else if (method == 8120) {
            return this.destroyed;
        } else if (method == 8191) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.pauseAppDownload();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 7));
            }
        } else if (method == 8192) {
            if (!this.async) {
                if (this.adData != null) {
                    this.adData.resumeAppDownload();
                }
            } else {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 8));
            }
        } else if (method == 8121) {
            return isReady();
        } else if (method == 8142) {
            if (this.adData != null) {
                try {
                    if (this.async) {
                        AdThreadUtil.execute(new NativeAdActionRunnable(this, 9));
                    } else {
                        this.adData.sendWinNotification((int) getCpm());
                    }
                } catch (Exception e) {
                }
            }
        } else if (method == 8144) {
            // The map is read straight from the ValueSet rather than through
            // MediationValueUtil.objectValue.
            Map<String, Object> extra = args.objectValue(8006, Map.class);
            if (extra != null && this.adData != null)
                try {
                    Object obj = extra.get("bidding_lose_reason");
                    if (obj instanceof MediationConstant.BiddingLossReason) {
                        int wrapLossReason = BiddingUtil.toLossReason((MediationConstant.BiddingLossReason) obj);
                        if (this.async) {
                            AdThreadUtil.execute(
                                    new NativeLossNotifyRunnable(
                                            this,
                                            wrapLossReason,
                                            1
                                    )
                            );
                        } else {
                            this.adData.sendLossNotification(0, wrapLossReason, null);
                        }
                    }
                } catch (Exception e2) {
                }
        } else if (method == 8194) {
            if (this.async) {
                AdThreadUtil.post(new NativeAdActionRunnable(this, 10));
            } else if (this.adData != null) {
                this.adData.negativeFeedback();
            }
        } else if (method == 8159) {
            final Activity activity = args.objectValue(20033, Activity.class);
            final ViewGroup container = args.objectValue(8067, ViewGroup.class);
            final List clickView = args.objectValue(8068, List.class);
            final List creativeView = args.objectValue(8069, List.class);
            final List otherView = args.objectValue(8070, List.class);
            // On this path the binder is typed as a Bridge before conversion.
            final Bridge view = args.objectValue(8071, Bridge.class);
            if (this.async) {
                AdThreadUtil.post(new BindViewTask(this, activity, container, clickView, creativeView, otherView, view, 1));
            } else {
                bindViews(activity, container, clickView, creativeView, otherView,
                        BiddingUtil.toViewBinder(BridgeWrapper.covertToFunction(view)));
            }
        } else if (method == 8147) {
            return getRequestId();
        } else if (method == 8267) {
            Context context = this.context;
            if (context != null) {
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
            }
        } else if (method == 6164) {
            if (this.context != null) {
                return getMediaView();
            }
            return null;
        }
        return MediationValueUtil.checkClassType(returnType);
    }
}
