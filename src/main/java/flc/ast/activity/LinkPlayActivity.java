/*
 * Lists previously played links loaded from CacheUtil and lets the user type or pick a link to
 * play. Go passes the link to VideoPlayActivity through its static fields and starts it for result
 * with code 200; a RESULT_OK return reloads the list. Delete opens a DelDialog only while the list
 * has rows, and tapping a row copies its link into the input. The static getLinkAdapter gives
 * outside handlers access to the list adapter.
 */
package flc.ast.activity;

import app.dispatch.MultiHandler;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.LinkAdapter;
import flc.ast.databinding.ActivityLinkPlayBinding;
import flc.ast.dialog.DelDialog;
import flc.ast.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

public class LinkPlayActivity extends BaseAc<ActivityLinkPlayBinding> {
    private LinkAdapter mLinkAdapter;

    /**
     * Static accessor for the private adapter, so a handler holding the activity can reach the
     * list.
     */
    public static LinkAdapter getLinkAdapter(LinkPlayActivity activity) {
        return activity.mLinkAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_link_play;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivGo.setOnClickListener(this);
        mDataBinding.tvDel.setOnClickListener(this);
        mDataBinding.rvLink.setLayoutManager(new LinearLayoutManager(mContext));
        mLinkAdapter = new LinkAdapter();
        mDataBinding.rvLink.setAdapter(mLinkAdapter);
        mLinkAdapter.setOnItemClickListener(this);
        mLinkAdapter.setEmptyView(R.layout.item_empty_layout);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for request code 200, the one used when starting playback, and
        // only when the result is RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 200) {
            getData();
        }
    }

    private void getData() {
        List<String> links = CacheUtil.getLinkPlayList();
        // When nothing is stored, a fresh empty list is used instead, so the adapter shows its empty
        // view.
        if (CollectionUtils.isEmpty(links)) links = new ArrayList<>();
        mLinkAdapter.setList(links);
    }

    @Override
    public void onClick(View view) {
        // Unlike the other screens, there is no fast-click guard here, and back calls finish
        // directly.
        if (view.getId() == R.id.ivBack) {
            finish();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void onClickCallback(View view) {
        // The text is trimmed first, so input made only of spaces counts as empty.
        String link = mDataBinding.etLink.getText().toString().trim();
        if (view.getId() == R.id.iv_go) {
            if (TextUtils.isEmpty(link)) {
                ToastUtils.showShort(R.string.input_link_hint);
                return;
            }
            // VideoPlayActivity is configured through static fields, so these must be set before
            // the activity is started.
            VideoPlayActivity.videoPlayUrl = link;
            VideoPlayActivity.sType = 1;
            startActivityForResult(new Intent(mContext, VideoPlayActivity.class), 200);
        } else if (view.getId() == R.id.tv_del) {
            // An empty view being present means the list has no rows, so there is nothing to
            // delete.
            if (mLinkAdapter.hasEmptyView()) {
                ToastUtils.showShort(R.string.link_tip);
                return;
            }
            DelDialog delDialog = new DelDialog(mContext);
            delDialog.setListener(new MultiHandler(this, 23));
            delDialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mDataBinding.etLink.setText(mLinkAdapter.getItem(position));
    }
}
