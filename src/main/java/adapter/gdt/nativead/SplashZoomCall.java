/*
 * Callable that runs one of two splash-ad reads, chosen by action. Code 0 asks the splash ad for
 * its zoom-out bitmap, discards it and returns null, which is also the result when no splash ad
 * exists. Any other code returns the owner's request id from readRequestId.
 */
package adapter.gdt.nativead;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class SplashZoomCall implements Callable {
    public final int action;
    public final GdtSplashAd owner;

    public SplashZoomCall(GdtSplashAd ad, int action) {
        this.action = action;
        owner = ad;
    }

    @Override
    public final Object call() {
        switch(action) {
            case 0: {
                SplashAD splashAd = owner.splashAd;
                if (splashAd != null) {
                    splashAd.getZoomOutBitmap();
                }
                return null;
            }
            default:
                return owner.readRequestId();
        }
    }
}
