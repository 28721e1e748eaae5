package widget;

import android.content.Context;
import android.widget.SeekBar;

/**
 * A slider whose progress runs from 0 to getMaxProgress(); a VolumeListener hears every change.
 */
public class VolumeController extends SeekBar {
    public VolumeController(Context context) {
        super(context);
    }

    public float getMaxProgress() {
        return getMax();
    }

    public void setListener(VolumeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(VolumeController.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
