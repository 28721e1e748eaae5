/*
 * Abstract data-binding holder for a layout containing an ImageView, a TextView and a WebView,
 * stored as final non-null fields set once.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    public ActivityWebBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView
        , TextView titleText
        , WebView webView
        ) {
        // 0 means no observed local fields.
        super((Object) _bindingComponent, _root, 0);
        // Names match, so each argument fills the same-named field.
        this.imageView = imageView;
        this.titleText = titleText;
        this.webView = webView;
    }

}
