/*
 * Holds the format dialog's views: a progress seek bar, a confirm text, and title, description and
 * info texts. The constructor stores each one and passes zero observable fields, so the dialog's
 * code sets every value directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFormatBinding extends ViewDataBinding {
    public final SeekBar progressSeekBar;
    public final TextView confirmView;
    public final TextView tvDesc;
    public final TextView tvInfo;
    public final TextView tvTitle;

    public DialogFormatBinding(DataBindingComponent _bindingComponent, View _root, SeekBar progressSeekBar,
                               TextView confirmView, TextView tvDesc, TextView tvInfo, TextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.progressSeekBar = progressSeekBar;
        this.confirmView = confirmView;
        this.tvDesc = tvDesc;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }
}
