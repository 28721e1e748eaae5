package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the item's linear layout and passes 0 observed fields to the base.
 */
public abstract class ItemFormatBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    public ItemFormatBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout linearLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
    }
}
