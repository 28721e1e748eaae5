package widget;

import android.content.Context;
import android.widget.SeekBar;

/**
 * A slider whose progress runs from 0 to getMaxProgress().
 */
public class VolumeController extends SeekBar {
    public VolumeController(Context context) {
        super(context);
    }

    public float getMaxProgress() {
        return getMax();
    }
}
