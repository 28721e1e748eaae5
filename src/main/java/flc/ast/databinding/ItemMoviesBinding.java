package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no views. The field count is whatever the caller passes.
 */
public abstract class ItemMoviesBinding extends ViewDataBinding {

    public ItemMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
