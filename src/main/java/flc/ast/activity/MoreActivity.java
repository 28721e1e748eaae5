/*
 * Shows a paged two-column grid of movie resources for the tag in sHasId, under the title sTitle.
 * The refresh layout's refresh and load-more events go to an ActionDispatcher. autoRefresh starts
 * the first load. getData requests the current page and sends the response to a MultiHandler. The
 * static accessors let those handlers read and set the page counter, reach the adapter, and call
 * getData. Tapping a movie opens WebActivity with the tapped item in WebActivity.sBean.
 */
package flc.ast.activity;

import app.dispatch.MultiHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MoviesAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import stark.common.api.StkResApi;
import stark.common.api.StkResApiUtil;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

import app.translate.ActionDispatcher;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Appended to the request path in getData, and sTitle is shown as the header, so both must be
     * set before the screen opens.
     */
    public static String sHasId;
    public static String sTitle;

    private MoviesAdapter mMoviesAdapter;
    /**
     * Starts at Java's default of 0 and changes only through setPage.
     */
    private int page;

    public static MoviesAdapter getMoviesAdapter(MoreActivity activity) {
        return activity.mMoviesAdapter;
    }

    /**
     * Static accessors for the private adapter, page and getData, for handlers that hold the
     * activity.
     */
    public static int getPage(MoreActivity activity) {
        return activity.page;
    }

    public static void setPage(MoreActivity activity, int page) {
        activity.page = page;
    }

    public static void requestData(MoreActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvTitle.setText(sTitle);
        mDataBinding.rvMovies.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMoviesAdapter = new MoviesAdapter();
        mDataBinding.rvMovies.setAdapter(mMoviesAdapter);
        mMoviesAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new ActionDispatcher(this, 20));
        // No request is made directly here; autoRefresh fires the refresh listener, which drives
        // the first load.
        mDataBinding.refreshLayout.autoRefresh();
    }

    private void getData() {
        // Each call requests the page currently held in the page field, with 10 as the second
        // parameter, and the response goes to the MultiHandler.
        StkResApiUtil.getStkResMovieComment(this,
                "http://api.example/api/tag/getTagResourceList/" + sHasId,
                StkResApi.createParamMap(page, 10),
                false, new MultiHandler(this, 24));
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBeanExtraData<StkResMovieExtra> stkResMovieExtra = mMoviesAdapter.getItem(position);
        // The bean is stored in a static field before the web page starts, so WebActivity can read
        // it.
        WebActivity.sBean = stkResMovieExtra;
        BaseNoModelWebViewActivity.start(mContext, WebActivity.class,
                stkResMovieExtra.getUrl(), stkResMovieExtra.getName(), null);
    }
}
