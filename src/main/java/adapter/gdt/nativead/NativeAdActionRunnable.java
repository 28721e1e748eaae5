/*
 * Codes 0 to 5 each share a branch with the same code plus 7, so 0 to 12 cover six operations; 6
 * and any code outside 0 to 12 destroy the ad data.
 */
package adapter.gdt.nativead;

// Runs the ad action selected by its code against the owner's ad data, with AdActionRunnable's codes.
public final class NativeAdActionRunnable implements Runnable {
    public final int action;
    public final GdtNativeAd owner;

    public NativeAdActionRunnable(GdtNativeAd owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each branch but the win notice does nothing to the ad data while it is null.
        switch (action) {
            case 0:
            case 7:
                if (owner.adData != null)
                    owner.adData.pauseAppDownload();
                return;
            case 1:
            case 8:
                if (owner.adData != null)
                    owner.adData.resumeAppDownload();
                return;
            case 2:
            case 9:
                // The cpm is cast to int, so any fraction is dropped: 12.7 is sent as 12.
                owner.adData.sendWinNotification((int) owner.getCpm());
                return;
            case 3:
            case 10:
                if (owner.adData != null)
                    owner.adData.negativeFeedback();
                return;
            case 4:
            case 11:
                if (owner.adData != null)
                    owner.adData.resume();
                return;
            case 5:
            case 12:
                if (owner.adData != null)
                    owner.adData.pauseVideo();
                return;
            case 6:
                if (owner.adData != null)
                    owner.adData.destroy();
                // With mediaView cleared, a pending GlobalLayoutListener returns at once and binds
                // nothing; the default branch leaves the view set.
                owner.mediaView = null;
                return;
            default:
                if (owner.adData != null)
                    owner.adData.destroy();
        }
    }
}
