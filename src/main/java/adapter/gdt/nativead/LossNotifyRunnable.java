/*
 * When run, sends a loss notification for the owner's unifiedAd with price 0, the stored loss
 * reason and a null third argument. Both switch branches do the same thing, so the action code
 * does not change the result.
 */
package adapter.gdt.nativead;

public final class LossNotifyRunnable implements Runnable {
    public final int action;
    public final GdtUnifiedNativeAd owner;
    public final int lossReason;

    public LossNotifyRunnable(GdtUnifiedNativeAd owner, int reason, int action) {
        this.action = action;
        this.owner = owner;
        lossReason = reason;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0:
                owner.unifiedAd.sendLossNotification(0, lossReason, null);
                break;
            default:
                owner.unifiedAd.sendLossNotification(0, lossReason, null);
                break;
        }
    }
}
