/*
 * Holds the views of a screen that lists movies: a title, a back image, a refresh layout around
 * the movie list, and an event container. The constructor only stores each view it is given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMoreBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final SmartRefreshLayout refreshLayout;
    public final ImageView ivBack;
    public final RecyclerView rvMovies;
    public final TextView tvTitle;

    public ActivityMoreBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout event1Container,
                               SmartRefreshLayout refreshLayout, ImageView ivBack, RecyclerView rvMovies,
                               TextView tvTitle) {
        // Zero tells the superclass that no observable fields are tracked, so no data change here
        // triggers a rebind.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.refreshLayout = refreshLayout;
        this.ivBack = ivBack;
        this.rvMovies = rvMovies;
        this.tvTitle = tvTitle;
    }
}
