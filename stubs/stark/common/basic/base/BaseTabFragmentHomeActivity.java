// Stand-in for the maker's tabbed home activity (not served): each FragmentViewBinder ties a
// page fragment to its tab view; a click on a tab view (through the app's MultiClickListener,
// type 5) shows that page in the container and marks its tab view selected. The first tab opens.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.adapter.listeners.MultiClickListener;

public abstract class BaseTabFragmentHomeActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    public static class FragmentViewBinder {
        public final Fragment fragment;
        public final View tabView;

        public FragmentViewBinder(Fragment fragment, View tabView) {
            this.fragment = fragment;
            this.tabView = tabView;
        }
    }

    private List<FragmentViewBinder> mBinders;
    private int mSelected = -1;

    /** The pages, in tab order; called once the layout is bound. */
    protected abstract List<FragmentViewBinder> getFragmentViewBinders();

    /** Id of the view that holds the pages. */
    protected abstract int getFragmentContainerId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinders = getFragmentViewBinders();
        for (FragmentViewBinder binder : mBinders) {
            binder.tabView.setOnClickListener(new MultiClickListener(5, this, binder));
        }
        if (!mBinders.isEmpty()) selectTab(0);
    }

    public static void onTabViewClick(BaseTabFragmentHomeActivity activity, FragmentViewBinder binder, View v) {
        activity.selectTab(activity.mBinders.indexOf(binder));
    }

    public void selectTab(int index) {
        if (index < 0 || index == mSelected) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mBinders.size(); i++) {
            FragmentViewBinder binder = mBinders.get(i);
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) ft.add(getFragmentContainerId(), binder.fragment, "tab" + i);
                else ft.show(fragment);
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            binder.tabView.setSelected(i == index);
        }
        ft.commitNowAllowingStateLoss();
        mSelected = index;
    }
}
