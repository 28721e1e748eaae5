package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no views. The field count is whatever the caller passes.
 */
public abstract class ItemToolBinding extends ViewDataBinding {

    public ItemToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
