/*
 * Wraps a GDT express native ad view so the mediation layer can drive it through numeric function
 * codes, with two entry points for the same commands: applyFunction reads arguments from a
 * SparseArray, and call reads them from a ValueSet. When useMainThread is set, render, win and
 * loss notifications and the request-id lookup are handed to AdThreadUtil as NativeAdTask,
 * BiddingLossTask or AdRequestTask objects; otherwise they act on expressView directly. Both
 * destroy paths set the volatile destroyed flag first, remove the view from ExpressAdManager's
 * shared map, and post the view teardown to the main looper.
 */
package adapter.gdt.nativead;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import app.ads.task.AdRequestTask;

public final class GdtExpressNativeAd extends MediationNativeAd {

    /**
     * The GDT view this adapter controls; most commands skip quietly when it is null, but the
     * express-view command (6081) uses it without a check, so it must be set before that command
     * is sent.
     */
    public NativeExpressADView expressView;
    /**
     * When true, work that touches expressView is queued through AdThreadUtil rather than run on
     * the caller's thread.
     */
    public boolean useMainThread;
    /**
     * Volatile because the destroy command writes it and the is-destroyed query reads it back,
     * possibly from another thread.
     */
    public volatile boolean destroyed;
    public ExpressAdManager manager;

    public GdtExpressNativeAd(MediationAdLoaderBaseFunction base, Function function) {
        super(base, function);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    /**
     * SparseArray dispatcher; commands that produce no value, and unknown codes, end at
     * MediationValueUtil.checkClassType, which supplies a value matching returnType. Its deferred
     * NativeAdTask codes are 4 (render), 5 (destroy) and 0 (win), which NativeAdTask maps to the
     * same actions as codes 1, 2 and 3 used by call.
     */
    @Override
    public final Object applyFunction(int functionId, SparseArray objects, Class returnType) {
        if (functionId == 6083) { // render
            if (useMainThread) {
                AdThreadUtil.post(new NativeAdTask(GdtExpressNativeAd.this, 4));
            }else {
                if (expressView != null) {
                    expressView.render();
                }
            }
        }else if (functionId == 6081) { // express view
            // Under server bidding, the view's own eCPM is written back as its bid price each time
            // the view is handed out.
            if (isServerBidding()) {
                expressView.setBidECPM(expressView.getECPM());
            }
            return expressView;
        }else if(functionId == 8135) {
            return true;
        }else if (functionId == 8109) { // destroy
            // The flag is set before teardown is posted, so an is-destroyed query answers true at
            // once even while destroy() is still queued on the main looper.
            destroyed = true;
            // expressViewMap is static and shared across ads, so each destroyed ad drops its own
            // view entry; a null map is tolerated.
            HashMap viewMap = ExpressAdManager.expressViewMap;
            if (viewMap != null) {
                viewMap.remove(expressView);
            }
            // A main-looper Handler is used whatever useMainThread says, so teardown runs on the
            // main thread in both modes; task code 5 falls to NativeAdTask's default branch, which
            // destroys the view.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new NativeAdTask(GdtExpressNativeAd.this, 5));
        }else if(functionId == 8120) { // is destroyed
            return destroyed;
        }else {
            if (functionId == 8142) { // bidding win
                if (expressView != null) {
                    try {
                        if(useMainThread) {
                            NativeAdTask runnable = new NativeAdTask(GdtExpressNativeAd.this, 0);
                            AdThreadUtil.execute(runnable);
                        }else {
                            // The (int) cast drops any fractional part of the CPM, so 12.9 is sent
                            // as 12; exceptions from either branch are caught and ignored, and the
                            // dispatcher still returns normally.
                            expressView.sendWinNotification((int)getCpm());
                        }
                    } catch (Exception e) {}
                }
            }else if (functionId == 8144) { // bidding loss
                // The loss notice is expected as a map under key 8006; if no map is obtained,
                // nothing is sent.
                final Map lossNotice = MediationValueUtil.objectValue(objects.get(8006), Map.class, null);
                if (lossNotice != null) {
                    if (expressView != null) {
                        try {
                            Object reason = lossNotice.get("bidding_lose_reason");
                            // Only a BiddingLossReason value is accepted; a missing key or a value
                            // of another type sends no notification. BiddingUtil.toLossReason
                            // turns it into the int reason the GDT call takes.
                            if (reason instanceof MediationConstant.BiddingLossReason) {
                                int r = BiddingUtil.toLossReason((MediationConstant.BiddingLossReason) reason);
                                if(useMainThread) {
                                    BiddingLossTask runnable = new BiddingLossTask(GdtExpressNativeAd.this, r, 0);
                                    AdThreadUtil.execute(runnable);
                                }else {
                                    expressView.sendLossNotification(0, r, null);
                                }
                            }
                        } catch (Exception e) {}
                    }
                }
            }else if(functionId == 8147) { // request id
                return requestId();
            }
        }
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * Returns the request id. In deferred mode it blocks the caller for at most 500 ms, and a
     * timeout, interruption or task failure is printed and turned into null, the same result
     * readRequestId gives when the id is absent.
     */
    public String requestId() {
        if (useMainThread) {
            AdRequestTask runnable = new AdRequestTask(GdtExpressNativeAd.this, 11);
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

    /**
     * Pulls request_id from the view's extra-info map and stringifies it; a null view, a null map,
     * a missing key or any throwable all end in null.
     */
    public String readRequestId() {
        try {
            if (expressView != null) {
                Object object = expressView.getExtraInfo().get("request_id");
                if (object != null) {
                    return object.toString();
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * ValueSet dispatcher with the same commands as applyFunction, but its deferred codes are 1
     * (render), 2 (destroy) and 3 (win); a command added to one dispatcher needs the matching
     * branch in the other.
     */
    @Override
    public final Object call(int functionId, final ValueSet values, Class returnType) {
        if (functionId == 6083) { // render
            if (useMainThread) {
                AdThreadUtil.post(new NativeAdTask(GdtExpressNativeAd.this, 1));
            }else {
                if (expressView != null) {
                    expressView.render();
                }
            }
        }else if (functionId == 6081) { // express view
            if (isServerBidding()) {
                expressView.setBidECPM(expressView.getECPM());
            }
            return expressView;
        }else if(functionId == 8135) {
            return true;
        }else if(functionId == 8109) { // destroy
            destroyed = true;
            HashMap viewMap = ExpressAdManager.expressViewMap;
            if (viewMap != null) {
                viewMap.remove(expressView);
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // Code 2 reaches the same destroy branch in NativeAdTask as code 5 does from
            // applyFunction.
            handler.post(new NativeAdTask(GdtExpressNativeAd.this, 2));
        }else if(functionId == 8120) { // is destroyed
            return destroyed;
        }else {
            if (functionId == 8142) { // bidding win
                if (expressView != null) {
                    try {
                        if(useMainThread) {
                            NativeAdTask runnable = new NativeAdTask(GdtExpressNativeAd.this, 3);
                            AdThreadUtil.execute(runnable);
                        }else {
                            expressView.sendWinNotification((int)getCpm());
                        }
                    } catch (Exception e) {}
                }
            }else if (functionId == 8144) { // bidding loss
                // Here the map is read straight from the ValueSet, with no explicit default.
                final Map lossNotice = values.objectValue(8006, Map.class);
                if (lossNotice != null) {
                    if (expressView != null) {
                        try {
                            Object reason = lossNotice.get("bidding_lose_reason");
                            if (reason instanceof MediationConstant.BiddingLossReason) {
                                int r = BiddingUtil.toLossReason((MediationConstant.BiddingLossReason) reason);
                                if (useMainThread) {
                                    // Action 1 runs exactly the same code as action 0 in
                                    // BiddingLossTask.
                                    BiddingLossTask runnable = new BiddingLossTask(GdtExpressNativeAd.this, r, 1);
                                    AdThreadUtil.execute(runnable);
                                }else {
                                    expressView.sendLossNotification(0, r, null);
                                }
                            }
                        } catch (Exception e) {}
                    }
                }
            }else if(functionId == 8147) { // request id
                return requestId();
            }
        }
        return MediationValueUtil.checkClassType(returnType);
    }

}
