/*
 * Typed text is turned into searches, and each answer fills a two-column result grid. A tapped
 * result is written to the history, which is kept both in the list and as JSON in preferences, and
 * then opened in WebActivity. A tapped history row only puts its keyword back into the search box.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.listeners.SearchTextWatcher;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.adapter.MoviesAdapter;
import flc.ast.databinding.ActivitySearchBinding;
import flc.ast.utils.CacheUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.api.StkResApiUtil;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

/**
 * Keyword search over the movie categories: typing lists the matching resources (two columns); a
 * tap opens one and keeps its keyword in the search history, whose rows fill the box again.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {
    private MoviesAdapter mMoviesAdapter;
    private HistoryAdapter mHistoryAdapter;
    /**
     * The last keyword sent. It drops stale answers, and a tapped result stores this keyword, not
     * the result's name, in the history.
     */
    private String mKey;

    /**
     * Static entry point to the private search, so code outside the class (such as the text
     * watcher given this activity) can start one.
     */
    public static void search(SearchActivity activity, String key) {
        activity.searchKey(key);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        // The watcher is given this activity, so edits to the box, including those made by a
        // history tap, reach it.
        mDataBinding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        mDataBinding.rvResult.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMoviesAdapter = new MoviesAdapter();
        mDataBinding.rvResult.setAdapter(mMoviesAdapter);
        mMoviesAdapter.setOnItemClickListener(this);
        mDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mHistoryAdapter = new HistoryAdapter();
        mDataBinding.rvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<String> history = CacheUtil.getSearchHistoryList();
        // With nothing saved yet, the history starts as an empty list instead of null.
        mHistoryAdapter.setList(history == null ? new ArrayList<>() : history);
    }

    private void searchKey(String key) {
        mKey = key;
        Map<String, String> params = new HashMap<>();
        params.put("keyword", key);
        // key is captured by the callback and compared with mKey when the answer arrives; a
        // successful answer replaces the whole result list.
        StkResApiUtil.getStkResMovieComment(this, "http://api.resource.example/api/tag/getTagResourceList/xODBFJojC7h", params, false, (success, msg, data) -> {
            // An answer for a keyword typed over since is dropped.
            if (!key.equals(mKey)) return;
            if (success) mMoviesAdapter.setList(data);
            else ToastUtils.showShort(msg);
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivBack) onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A history row only refills the box; it neither opens anything nor reorders the history.
        if (adapter == mHistoryAdapter) {
            mDataBinding.etSearch.setText(mHistoryAdapter.getItem(position));
            return;
        }
        // Moves the keyword to the front without duplicating it. For example, history [b, a, c]
        // with mKey a becomes [a, b, c]. The list has no size limit, and the full list is saved as
        // JSON each time.
        List<String> history = new ArrayList<>(mHistoryAdapter.getData());
        history.remove(mKey);
        history.add(0, mKey);
        mHistoryAdapter.setList(history);
        CacheUtil.spUtils.put("key_search_history_list", GsonUtils.toJson(history));
        // The bean is put in a static field before the screen starts, so WebActivity can read the
        // whole resource and not just the url and name passed to it.
        StkResBeanExtraData<StkResMovieExtra> bean = mMoviesAdapter.getItem(position);
        WebActivity.sBean = bean;
        BaseNoModelWebViewActivity.start(mContext, WebActivity.class, bean.getUrl(), bean.getName(), null);
    }
}
