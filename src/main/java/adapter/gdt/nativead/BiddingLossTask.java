/*
 * Runnable that sends a bidding-loss notification carrying the stored reason to an express ad's
 * view; every action value, 0 or not, takes the same path, so the action code does not change what
 * is sent.
 */
package adapter.gdt.nativead;

public final class BiddingLossTask implements Runnable {
    public final GdtExpressNativeAd owner;
    public final int lossReason;
    public final int action;
    public BiddingLossTask(GdtExpressNativeAd owner, int reason, int action) {
        this.action = action;
        this.owner = owner;
        this.lossReason = reason;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
            default:
                owner.expressView.sendLossNotification(0, lossReason, null);
                break;
        }
    }
}
