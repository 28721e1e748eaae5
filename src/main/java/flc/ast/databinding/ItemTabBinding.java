/*
 * Bare binding base for a tab item: it has no view fields and forwards its three arguments
 * unchanged to the superclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTabBinding extends ViewDataBinding {

    public ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
