package adapter.gdt.nativead;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * A GDT splash ad under mediation. The host asks for its ready status (8121) and request id (8147);
 * both are read on the main thread through AdThreadUtil, waiting at most 500 ms.
 */
public final class GdtSplashAd extends MediationBaseAdBridge {
    public SplashAD splashAd;
    // The loader; once it has reported a load failure the ad is never ready.
    public final MediationAdLoaderBaseFunction failTracker;

    public GdtSplashAd(MediationAdLoaderBaseFunction adLoader, Function<SparseArray<Object>, Object> gmAd) {
        super(gmAd);
        failTracker = adLoader;
    }

    /** The "request_id" extra as a string; no ad, no id or any SDK failure gives null. */
    public String readRequestId() {
        try {
            if (splashAd != null) {
                Object object = splashAd.getExtraInfo().get("request_id");
                if (object != null) {
                    return object.toString();
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public Object applyFunction(int functionId, SparseArray args, Class returnType) {
        if (functionId == 8121) {
            return query(new ReadyStatusCall(this), MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY);
        } else if (functionId == 8147) {
            return query(new SplashZoomCall(this, 1), null);
        }
        return MediationValueUtil.checkClassType(returnType);
    }

    @Override
    public Object call(int functionId, ValueSet values, Class returnType) {
        return applyFunction(functionId, null, returnType);
    }

    // A null answer, a timeout or a failure gives def.
    private Object query(Callable task, Object def) {
        try {
            Object result = AdThreadUtil.submit(task).get(500, TimeUnit.MILLISECONDS);
            return result != null ? result : def;
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }
}
