/*
 * A Callable that, when run, returns the request id of the ad object it was given. The type code
 * picks which ad class that object is cast to, so the pair can be queued on an executor and read
 * later.
 */
package app.ads.task;

import java.util.concurrent.Callable;

import adapter.gdt.nativead.GdtExpressNativeAd;
import adapter.gdt.nativead.GdtNativeAd;

/** Reads an ad's request id: type 10 of a GdtNativeAd, 11 of a GdtExpressNativeAd. */
public final class AdRequestTask implements Callable<String> {
    public final Object owner;
    public final int type;

    public AdRequestTask(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final String call() {
        switch (type) {
            case 10:
                return ((GdtNativeAd) owner).readRequestId();
            // Any type other than 10 casts owner to GdtExpressNativeAd, so the type must match the
            // owner's class or a ClassCastException follows.
            default:
                return ((GdtExpressNativeAd) owner).readRequestId();
        }
    }
}
