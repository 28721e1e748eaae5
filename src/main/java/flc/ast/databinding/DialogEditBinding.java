/*
 * Abstract data-binding holder for a layout with two StkEditTexts and two TextViews, kept as final
 * non-null fields the constructor fills once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogEditBinding extends ViewDataBinding {
    @NonNull
    public final StkEditText firstEditText;

    @NonNull
    public final StkEditText secondEditText;

    @NonNull
    public final TextView tvEditCancel;

    @NonNull
    public final TextView tvEditConfirm;

    public DialogEditBinding(DataBindingComponent _bindingComponent, View _root
        , StkEditText firstEditText
        , StkEditText secondEditText
        , TextView firstTextView
        , TextView secondTextView
        ) {
        // 0 declares no observed local fields.
        super((Object) _bindingComponent, _root, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        // Text views map by position: firstTextView becomes tvEditCancel and secondTextView
        // becomes tvEditConfirm.
        this.tvEditCancel = firstTextView;
        this.tvEditConfirm = secondTextView;
    }

}
