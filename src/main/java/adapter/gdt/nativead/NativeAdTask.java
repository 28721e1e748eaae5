/*
 * Runnable that carries out one deferred operation on an express ad's view, chosen by an action
 * code: 0 and 3 send a win notification at the ad's CPM cast to int, 1 and 4 render the view when
 * it exists, and 2 or any other code destroys it when it exists.
 */
package adapter.gdt.nativead;

public final class NativeAdTask implements Runnable {
    public final GdtExpressNativeAd owner;
    public final int action;
    public NativeAdTask(GdtExpressNativeAd owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                owner.expressView.sendWinNotification((int)owner.getCpm());
                break;
            case 1:
                if (owner.expressView != null) {
                    owner.expressView.render();
                }
                break;
            case 3:
                owner.expressView.sendWinNotification((int)owner.getCpm());
                break;
            case 2:
            // Code 5, posted by the destroy path of applyFunction, also lands in this branch.
            default:
                if (owner.expressView != null) {
                    owner.expressView.destroy();
                }
                break;
            case 4:
                if (owner.expressView != null) {
                    owner.expressView.render();
                }
                break;
        }
    }
}
