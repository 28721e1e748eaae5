/*
 * Click listener that forwards a click to DelDialog's static cancelClick or confirmClick, chosen
 * by the action code fixed at construction, passing along the dialog and the clicked view.
 */
package app.dialog;

import android.view.View;

import flc.ast.dialog.DelDialog;

public final class DeleteClickListener implements View.OnClickListener {
    public final int action;
    public final DelDialog dialog;

    public DeleteClickListener(DelDialog delDialog, int action) {
        this.action = action;
        this.dialog = delDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 cancels; any other value, such as 1 or -1, confirms.
        switch (this.action) {
            case 0:
                DelDialog.cancelClick(this.dialog, view);
                return;
            default:
                DelDialog.confirmClick(this.dialog, view);
                return;
        }
    }
}
