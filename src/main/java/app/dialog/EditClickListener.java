/*
 * Click listener that passes a click to EditDialog's static cancelClick or confirmClick, picked by
 * the action code given to the constructor, together with the dialog and clicked view.
 */
package app.dialog;

import android.view.View;

import flc.ast.dialog.EditDialog;

public final class EditClickListener implements View.OnClickListener {
    public final int action;
    public final EditDialog dialog;

    public EditClickListener(EditDialog editDialog, int action) {
        this.action = action;
        this.dialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 cancels; every other code, negative ones included, confirms.
        switch (this.action) {
            case 0:
                EditDialog.cancelClick(this.dialog, view);
                return;
            default:
                EditDialog.confirmClick(this.dialog, view);
                return;
        }
    }
}
