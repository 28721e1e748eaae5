package wheel;

import android.view.View;

import com.contrarywind.view.WheelView;

import flc.ast.R;

import java.util.List;

/**
 * The three wheels of an options picker (ids options1..3 of its layout) and the first column's
 * items.
 */
public final class WheelOptions {
    public List firstItems;
    public WheelView firstWheel;
    public WheelView secondWheel;
    public WheelView thirdWheel;

    public WheelOptions(View view) {
        firstWheel = view.findViewById(R.id.options1);
        secondWheel = view.findViewById(R.id.options2);
        thirdWheel = view.findViewById(R.id.options3);
    }

    public int[] getCurrentItems() {
        return new int[]{firstWheel.getCurrentItem(), secondWheel.getCurrentItem(), thirdWheel.getCurrentItem()};
    }
}
