/*
 * Binding for the home layout. Its four views are set once by the constructor; HomeActivity pairs
 * tvHome, tvMovies and tvTool with its fragments and places pages in the view with the flContainer
 * id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the page container and the three tab views of the home screen.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMovies;

    @NonNull
    public final TextView tvTool;

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root
        , FrameLayout flContainer
        , TextView tvHome
        , TextView tvMovies
        , TextView tvTool
        ) {
        // The 0 means the binding tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.flContainer = flContainer;
        this.tvHome = tvHome;
        this.tvMovies = tvMovies;
        this.tvTool = tvTool;
    }

}
