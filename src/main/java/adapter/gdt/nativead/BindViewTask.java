/*
 * Holds every argument of one view-binding request and passes them on when run. The action picks
 * the owner's type and method. Action 0 or 1 calls GdtNativeAd.bindViews, and any other action
 * calls GdtUnifiedNativeAd.bindView. The binder object is turned into a lookup function by
 * BridgeWrapper.covertToFunction and then read by BiddingUtil.toViewBinder, so a null binder gives
 * a null view binder.
 */
package adapter.gdt.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;

import java.util.List;

/** Binds the host's views on the main thread: actions 0/1 for a GdtNativeAd, 2/3 for a GdtUnifiedNativeAd. */
public final class BindViewTask implements Runnable {
    public final Object owner;
    public final Activity activity;
    public final ViewGroup container;
    public final List clickViews;
    public final List creativeViews;
    public final List otherViews;
    public final Object binder;
    public final int action;

    public BindViewTask(Object owner, Activity activity, ViewGroup container, List clickViews, List creativeViews, List otherViews, Object binder, int action) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.otherViews = otherViews;
        this.binder = binder;
        this.action = action;
    }

    @Override
    public final void run() {
        // The owner must be of the type the action selects; otherwise the cast throws
        // ClassCastException when run executes.
        switch (action) {
            case 0:
            case 1:
                ((GdtNativeAd) owner).bindViews(activity, container, clickViews, creativeViews, otherViews,
                        BiddingUtil.toViewBinder(BridgeWrapper.covertToFunction(binder)));
                return;
            default:
                ((GdtUnifiedNativeAd) owner).bindView(activity, container, clickViews, creativeViews, otherViews,
                        BiddingUtil.toViewBinder(BridgeWrapper.covertToFunction(binder)));
        }
    }
}
