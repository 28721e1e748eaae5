/*
 * Base type that callers declare for the search screen binding. ActivitySearchBindingImpl passes
 * in the inflated views, and these final fields expose them; each field is marked non-null, so
 * each view must exist in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen's views: the keyword box, the history list and the result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RelativeLayout event1Container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvResult;

    public ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root
        , EditText etSearch
        , RelativeLayout event1Container
        , ImageView ivBack
        , RecyclerView rvHistory
        , RecyclerView rvResult
        ) {
        // Zero observable fields: the views are plain references, and nothing rebinds them
        // automatically.
        super((Object) _bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.rvHistory = rvHistory;
        this.rvResult = rvResult;
    }

}
