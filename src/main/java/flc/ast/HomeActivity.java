/*
 * Launcher activity that leaves tab handling to its base class. onCreate supplies the layout,
 * getFragmentViewBinders pairs each page fragment with the tab view that selects it, and
 * getFragmentContainerId names the view the pages are placed in.
 */
package flc.ast;

import java.util.Arrays;
import java.util.List;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MoviesFragment;
import flc.ast.fragment.ToolFragment;

import stark.common.basic.base.BaseTabFragmentHomeActivity;

/**
 * The launcher: home, movies and tools tabs over one page container.
 */
public class HomeActivity extends BaseTabFragmentHomeActivity<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected List<FragmentViewBinder> getFragmentViewBinders() {
        // The list order is home, movies, tools. Each call builds new fragment instances, so the
        // three fragments come from here rather than from cached fields.
        return Arrays.asList(new FragmentViewBinder(new HomeFragment(), mDataBinding.tvHome),
                new FragmentViewBinder(new MoviesFragment(), mDataBinding.tvMovies),
                new FragmentViewBinder(new ToolFragment(), mDataBinding.tvTool));
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.flContainer;
    }
}
