package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogRenameBinding extends ViewDataBinding {
    public final StkEditText etRename;
    /** Cancel. */
    public final ImageView ivDelete;
    /** Confirm. */
    public final ImageView rename;
    /** Shows the extension. */
    public final TextView tvCancel;

    public DialogRenameBinding(DataBindingComponent _bindingComponent, View _root, StkEditText etRename,
                               ImageView ivDelete, ImageView rename, TextView tvCancel) {
        super((Object) _bindingComponent, _root, 0);
        this.etRename = etRename;
        this.ivDelete = ivDelete;
        this.rename = rename;
        this.tvCancel = tvCancel;
    }
}
