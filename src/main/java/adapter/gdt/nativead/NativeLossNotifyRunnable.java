package adapter.gdt.nativead;

/** Sends a loss notice with the stored reason and price 0; the action only tells the two paths apart. */
public final class NativeLossNotifyRunnable implements Runnable {
    public final GdtNativeAd owner;
    public final int lossReason;
    public final int action;

    public NativeLossNotifyRunnable(GdtNativeAd owner, int reason, int action) {
        this.owner = owner;
        this.lossReason = reason;
        this.action = action;
    }

    @Override
    public final void run() {
        owner.adData.sendLossNotification(0, lossReason, null);
    }
}
