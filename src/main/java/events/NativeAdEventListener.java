package events;

import com.contrarywind.listener.OnItemSelectedListener;

import wheel.AdMediationCore;

/**
 * Second-column listener of an options picker (kind 13): a new choice there keeps the third column
 * on an item that exists.
 */
public final class NativeAdEventListener implements OnItemSelectedListener {
    public final AdMediationCore wheelOptions;
    public final int kind;

    public NativeAdEventListener(AdMediationCore wheelOptions, int kind) {
        this.wheelOptions = wheelOptions;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int index) {
        wheelOptions.thirdWheel.setCurrentItem(wheelOptions.thirdWheel.getCurrentItem());
    }
}
