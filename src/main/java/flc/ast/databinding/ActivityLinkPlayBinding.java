/*
 * Holds the link-play screen's views as final fields: the link box with its go image, a delete
 * text, the list of links, the back image and two event containers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityLinkPlayBinding extends ViewDataBinding {
    public final EditText etLink;
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final ImageView ivBack;
    public final StkTextView tvDel;
    public final StkRecycleView rvLink;
    public final ImageView ivGo;

    public ActivityLinkPlayBinding(DataBindingComponent _bindingComponent, View _root, EditText etLink,
                                   RelativeLayout event1Container, RelativeLayout event5Container, ImageView ivBack,
                                   StkTextView tvDel, StkRecycleView rvLink, ImageView ivGo) {
        // Zero observed fields means no data change drives a rebind, so the screen's code must
        // write every value into these views itself.
        super((Object) _bindingComponent, _root, 0);
        this.etLink = etLink;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.tvDel = tvDel;
        this.rvLink = rvLink;
        this.ivGo = ivGo;
    }
}
