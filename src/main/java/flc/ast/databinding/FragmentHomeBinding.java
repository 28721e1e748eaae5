/*
 * Declared type for the home tab binding. The constructor stores the format, link play and picture
 * texts, which HomeFragment uses as click targets.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three entries of the home tab.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFormat;

    @NonNull
    public final TextView tvLinkPlay;

    @NonNull
    public final TextView tvPicture;

    public FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root
        , TextView tvFormat
        , TextView tvLinkPlay
        , TextView tvPicture
        ) {
        // Zero observable fields, so no data change rebinds these texts.
        super((Object) _bindingComponent, _root, 0);
        this.tvFormat = tvFormat;
        this.tvLinkPlay = tvLinkPlay;
        this.tvPicture = tvPicture;
    }

}
