/*
 * Click listener that sends a click to RenameDialog's static cancelClick or confirmClick,
 * depending on the action code set at construction, along with the dialog and the clicked view.
 */
package app.dialog;

import android.view.View;

import flc.ast.dialog.RenameDialog;

public final class RenameClickListener implements View.OnClickListener {
    public final int action;
    public final RenameDialog dialog;

    public RenameClickListener(RenameDialog renameDialog, int action) {
        this.action = action;
        this.dialog = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 cancels; any other value, for example 1, confirms.
        switch (this.action) {
            case 0:
                RenameDialog.cancelClick(this.dialog, view);
                return;
            default:
                RenameDialog.confirmClick(this.dialog, view);
                return;
        }
    }
}
