package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Tool entries: tvAll angle measure, tvDelete compass, flAd step counter, tvTitle translator. */
public abstract class FragmentToolBinding extends ViewDataBinding {
    public final RelativeLayout rlTabTop;
    public final RelativeLayout rlTitle;
    public final TextView tvAll;
    public final TextView tvDelete;
    public final FrameLayout flAd;
    public final TextView tvTitle;
    public final RecyclerView rvList;

    public FragmentToolBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout rlTabTop,
                               RelativeLayout rlTitle, TextView tvAll, TextView tvDelete, FrameLayout flAd,
                               TextView tvTitle, RecyclerView rvList) {
        super((Object) _bindingComponent, _root, 0);
        this.rlTabTop = rlTabTop;
        this.rlTitle = rlTitle;
        this.tvAll = tvAll;
        this.tvDelete = tvDelete;
        this.flAd = flAd;
        this.tvTitle = tvTitle;
        this.rvList = rvList;
    }
}
