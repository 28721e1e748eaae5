package click;

import android.view.View;

import flc.ast.dialog.FormatDialog;

/**
 * Click listener of the format dialog's button (kind 9): closes the dialog.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final FormatDialog dialog;
    public final int kind;

    public ClickDispatcher(FormatDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FormatDialog.cancelClick(dialog, v);
    }
}
