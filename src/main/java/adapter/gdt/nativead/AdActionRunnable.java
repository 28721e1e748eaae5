/*
 * Carries one deferred operation on a GdtUnifiedNativeAd, chosen by an integer code at
 * construction, so that the caller can run it later on another thread or handler. run reads
 * owner.unifiedAd when it executes, not when the runnable is built. Codes 0 to 5 and codes 7 to 12
 * perform the same six operations in the same order: pause app download, resume app download, win
 * notification, negative feedback, resume, and pause video. Code 6 destroys the ad and clears
 * owner.mediaView. Any other code only destroys the ad.
 */
package adapter.gdt.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;

// Runs the ad action selected by its code against the owner's ad data.
public final class AdActionRunnable implements Runnable {
    /**
     * Operation code read once by run. A value outside 0 to 12 falls to the destroy-only default
     * branch.
     */
    public final int action;
    public final GdtUnifiedNativeAd owner;

    public AdActionRunnable(GdtUnifiedNativeAd owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(action) {
            case 0:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.pauseAppDownload();
                return;
            case 1:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.resumeAppDownload();
                return;
            case 2:
                // The price is owner.getCpm narrowed by the int cast, so a fractional cpm such as
                // 12.9 would be sent as 12.
                owner.unifiedAd.sendWinNotification((int) owner.getCpm());
                return;
            case 3:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.negativeFeedback();
                return;
            case 4:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.resume();
                return;
            case 5:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.pauseVideo();
                return;
            case 6: {
                // The ad is read into a local once, so the null check and the destroy call use the
                // same reference.
                NativeUnifiedADData nativeUnifiedADData = owner.unifiedAd;
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.destroy();
                }
                // Only this destroy branch drops the owner's media view reference. No other code
                // touches mediaView.
                if (owner.mediaView != null) {
                    owner.mediaView = null;
                }
                return;
            }
            case 7:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.pauseAppDownload();
                return;
            case 8:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.resumeAppDownload();
                return;
            case 9:
                owner.unifiedAd.sendWinNotification((int) owner.getCpm());
                return;
            case 10:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.negativeFeedback();
                return;
            case 11:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.resume();
                return;
            case 12:
                if (owner.unifiedAd != null)
                    owner.unifiedAd.pauseVideo();
                return;
            // Unlike code 6, this branch destroys the ad but leaves owner.mediaView set.
            default: {
                NativeUnifiedADData nativeUnifiedADData = owner.unifiedAd;
                if (nativeUnifiedADData != null)
                    nativeUnifiedADData.destroy();
            }
        }
    }
}
