package flc.ast.fragment;

import app.translate.ActionDispatcher;
import app.dispatch.MultiHandler;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import flc.ast.activity.WebActivity;
import flc.ast.adapter.MoviesAdapter;
import flc.ast.databinding.FragmentListBinding;

import stark.common.api.StkResApi;
import stark.common.api.StkResApiUtil;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

/**
 * Paged two-column list of one tag's resources. Create it through newInstance, which also keeps
 * the tag id in the arguments, so a fragment the system rebuilds reads it back in initView.
 */
public class ListFragment extends BaseNoModelFragment<FragmentListBinding> {
    private MoviesAdapter mMoviesAdapter;
    private String mHasId;
    private int page;

    public static MoviesAdapter getMoviesAdapter(ListFragment fragment) {
        return fragment.mMoviesAdapter;
    }

    /**
     * Requests page number `page` with 10 items each, with the tag id appended to the URL path.
     * The first page is 1; page changes only through setPage.
     */
    private void getData() {
        StkResApiUtil.getStkResMovieComment(this, "http://api.resource.example/api/tag/getTagResourceList/" + mHasId, StkResApi.createParamMap(page, 10), false, new MultiHandler(this, 28));
    }

    /**
     * Static accessors expose the private paging state to code outside the fragment.
     */
    public static int getPage(ListFragment fragment) {
        return fragment.page;
    }

    public static void setPage(ListFragment fragment, int page) {
        fragment.page = page;
    }

    public static void loadData(ListFragment fragment) {
        fragment.getData();
    }

    public static ListFragment newInstance(String hasId) {
        ListFragment listFragment = new ListFragment();
        listFragment.mHasId = hasId;
        Bundle args = new Bundle();
        args.putString("hasId", hasId);
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    public int onCreate() {
        return 2131558535;
    }

    @Override
    public void initData() {
        mDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // One listener handles both refresh and load more
        mDataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new ActionDispatcher(this, 25));
        mDataBinding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        mHasId = getArguments().getString("hasId");
        // Two items per row.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMoviesAdapter = new MoviesAdapter();
        mDataBinding.recyclerView.setAdapter(mMoviesAdapter);
        mMoviesAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBeanExtraData<StkResMovieExtra> item = mMoviesAdapter.getItem(position);
        // Set before start so the bean is already in place when WebActivity is created.
        WebActivity.sBean = item;
        BaseNoModelWebViewActivity.start(mContext, WebActivity.class, item.getUrl(), item.getName(), null);
    }
}
