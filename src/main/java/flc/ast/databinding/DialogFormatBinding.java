package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFormatBinding extends ViewDataBinding {
    public final SeekBar progressSeekBar;
    public final TextView confirmView;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    public DialogFormatBinding(DataBindingComponent _bindingComponent, View _root, SeekBar progressSeekBar,
                               TextView confirmView, TextView c, TextView d, TextView e) {
        super((Object) _bindingComponent, _root, 0);
        this.progressSeekBar = progressSeekBar;
        this.confirmView = confirmView;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
