package events;

import com.contrarywind.listener.OnItemSelectedListener;

import wheel.WheelOptions;

/**
 * Second-column listener of an options picker (kind 13): a new choice there keeps the third column
 * on an item that exists.
 */
public final class SecondColumnListener implements OnItemSelectedListener {
    public final WheelOptions wheelOptions;
    public final int kind;

    public SecondColumnListener(WheelOptions wheelOptions, int kind) {
        this.wheelOptions = wheelOptions;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int index) {
        wheelOptions.thirdWheel.setCurrentItem(wheelOptions.thirdWheel.getCurrentItem());
    }
}
