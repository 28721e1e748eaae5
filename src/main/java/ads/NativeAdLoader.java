package ads;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

import gdt.AdHolder;

/** A GDT native ad being loaded as a single ad; listener hears the first loaded ad or the failure. */
public final class NativeAdLoader {
    public Function<SparseArray<Object>, Object> listener;

    /** Reports the failed load (60001) with the error under 50006; nothing without a listener. */
    public static void handleNoAd(NativeAdLoader holder, AdError adError) {
        AdHolder.sendError(holder.listener, adError);
    }
}
