package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentListBinding extends ViewDataBinding {
    public final SmartRefreshLayout smartRefreshLayout;
    public final RecyclerView recyclerView;

    public FragmentListBinding(DataBindingComponent _bindingComponent, View _root, SmartRefreshLayout smartRefreshLayout,
                               RecyclerView recyclerView) {
        // Passing zero local fields means the library watches no observable values for this
        // binding.
        super((Object) _bindingComponent, _root, 0);
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
