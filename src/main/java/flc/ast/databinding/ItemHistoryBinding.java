package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Exposes the item's text view. With 0 observed fields, field changes are never tracked.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
    public final StkTextView textView;

    public ItemHistoryBinding(DataBindingComponent _bindingComponent, View _root, StkTextView textView) {
        super((Object) _bindingComponent, _root, 0);
        this.textView = textView;
    }
}
