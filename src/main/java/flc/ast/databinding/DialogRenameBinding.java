/*
 * Holds the rename dialog's views: the name box, the cancel and confirm images, and the text
 * showing the extension. RenameDialog reads the name from etRename and writes the extension into
 * tvExtension; nothing is bound automatically, because the superclass gets zero observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogRenameBinding extends ViewDataBinding {
    public final StkEditText etRename;
    public final ImageView ivCancel;
    public final ImageView ivConfirm;
    public final TextView tvExtension;

    public DialogRenameBinding(DataBindingComponent _bindingComponent, View _root, StkEditText etRename,
                               ImageView ivCancel, ImageView ivConfirm, TextView tvExtension) {
        super((Object) _bindingComponent, _root, 0);
        this.etRename = etRename;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.tvExtension = tvExtension;
    }
}
