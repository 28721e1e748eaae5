/*
 * Abstract data-binding holder for a layout with two ImageViews, ivCancel and ivConfirm, set once
 * by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivConfirm;

    public DialogDelBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivCancel
        , ImageView ivConfirm
        ) {
        // The trailing 0 declares no observed local fields.
        super((Object) _bindingComponent, _root, 0);
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
    }

}
