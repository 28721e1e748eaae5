/*
 * Shows the browse history loaded from CacheUtil. Tapping a row opens its page in WebActivity. The
 * row's delete icon removes the row from the adapter only, and sets a flag. In onDestroy, if that
 * flag is set, the remaining rows are written back to storage as JSON.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityRecordBinding;
import flc.ast.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkResMovieExtra;

public class RecordActivity extends BaseAc<ActivityRecordBinding> {
    private RecordAdapter mRecordAdapter;
    /**
     * Becomes true after any row is removed, and from then on onDestroy saves the list.
     */
    private boolean isDel = false;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        // Registers the delete icon for child clicks. Both row taps and icon taps reach
        // onItemClickCallback, where the view id tells them apart.
        mRecordAdapter.addChildClickViewIds(R.id.iv_del);
        mRecordAdapter.setOnItemClickListener(this);
        mRecordAdapter.setOnItemChildClickListener(this);
        mRecordAdapter.setEmptyView(R.layout.item_empty_layout);
    }

    @Override
    public void initData() {
        List<RecordBean> record = CacheUtil.getBrowseRecordList();
        // A missing or empty stored list is replaced with a new empty list, so the adapter shows
        // its empty view.
        if (CollectionUtils.isEmpty(record)) record = new ArrayList<>();
        mRecordAdapter.setList(record);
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
    public void onDestroy() {
        super.onDestroy();
        if (isDel) {
            List<RecordBean> recordBeans = mRecordAdapter.getData();
            // Overwrites the stored record list with the adapter's remaining rows, serialized as
            // JSON.
            CacheUtil.spUtils.put("key_browse_record_list", GsonUtils.toJson(recordBeans));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean is fetched before the branch, so it is read for deletions too.
        StkResBeanExtraData<StkResMovieExtra> stkResMovieExtra = mRecordAdapter.getItem(position).getStkApiBean();
        if (view.getId() == R.id.iv_del) {
            isDel = true;
            // Only the adapter row is removed here; storage is updated later in onDestroy.
            mRecordAdapter.removeAt(position);
        } else {
            WebActivity.sBean = stkResMovieExtra;
            BaseNoModelWebViewActivity.start(mContext, WebActivity.class,
                    stkResMovieExtra.getUrl(), stkResMovieExtra.getName(), null);
        }
    }
}
