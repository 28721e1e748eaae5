package adapter.gdt.nativead;

import java.util.concurrent.Callable;

/** Action 0 reads the request id, any other action the mapped app status. */
public final class NativeAdQuery implements Callable {
    public final GdtUnifiedNativeAd owner;
    public final int action;

    public NativeAdQuery(GdtUnifiedNativeAd owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object call() {
        switch (action) {
            case 0:
                return owner.readRequestId();
            default:
                return owner.mapAppStatus();
        }
    }
}
