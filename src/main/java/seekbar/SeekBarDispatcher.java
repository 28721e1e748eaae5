package seekbar;

import android.widget.SeekBar;

import flc.ast.dialog.FormatDialog;

/**
 * Listener of the format dialog's progress bar (kind 1): the bar only shows the conversion's
 * progress, so a drag by the user is put back.
 */
public final class SeekBarDispatcher implements SeekBar.OnSeekBarChangeListener {
    public final FormatDialog dialog;
    public final int kind;
    private int mProgress;

    public SeekBarDispatcher(FormatDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            seekBar.setProgress(mProgress);
        } else {
            mProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
