/*
 * Abstract data-binding holder that exposes four views of one layout as final, non-null fields the
 * constructor sets once; ActivityCompassBindingImpl adds the rebind logic.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCompassBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCompass;

    @NonNull
    public final TextView tvAngle;

    public ActivityCompassBinding(DataBindingComponent _bindingComponent, View _root
        , RelativeLayout relativeLayout
        , ImageView firstImage
        , ImageView secondImage
        , TextView titleText
        ) {
        // The final 0 tells ViewDataBinding there are no observed local fields.
        super((Object) _bindingComponent, _root, 0);
        // Arguments land by position, not by name: relativeLayout, firstImage, secondImage and
        // titleText become event1Container, ivBack, ivCompass and tvAngle.
        this.event1Container = relativeLayout;
        this.ivBack = firstImage;
        this.ivCompass = secondImage;
        this.tvAngle = titleText;
    }

}
