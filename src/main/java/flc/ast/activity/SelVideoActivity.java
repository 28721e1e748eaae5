/*
 * Shows the device's videos in a three-column grid. A loading dialog is shown, then
 * VideoLoadCallback is run through RxUtil, with this activity, to do the load. Tapping a video
 * ticks only that one, puts its path in FormatActivity's static field and opens that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import app.adapter.providers.ItemBinderProvider;
import app.ui.listeners.VideoLoadCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySelVideoBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.RxUtil;

/**
 * Lists the device's videos, loaded in the background; the one tapped is ticked and opens the
 * format screen.
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {
    private StkProviderMultiAdapter<SelectMediaEntity> mVideoAdapter;

    /**
     * Exposes the private adapter to code outside the class, such as the loading callback that
     * receives this activity.
     */
    public static StkProviderMultiAdapter<SelectMediaEntity> getVideoAdapter(SelVideoActivity activity) {
        return activity.mVideoAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoAdapter = new StkProviderMultiAdapter<>();
        // All rows share a single provider, built with 5.
        mVideoAdapter.addItemProvider(new ItemBinderProvider(5));
        mDataBinding.rvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.sel_video_loading));
        RxUtil.create(new VideoLoadCallback(this));
    }

    /**
     * Back closes this screen; any other click goes on to the base class.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
            return;
        }
        super.onClick(view);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every item's checked flag is rewritten, so exactly one stays ticked. The whole grid is
        // then redrawn, since any earlier tick may be anywhere in it.
        SelectMediaEntity entity = mVideoAdapter.getItem(position);
        for (SelectMediaEntity item : mVideoAdapter.getData()) {
            item.setChecked(item == entity);
        }
        mVideoAdapter.notifyDataSetChanged();
        // The path must be set before the start, because it is the only way the format screen
        // learns which video to use.
        FormatActivity.sFilePath = entity.getPath();
        startActivity(FormatActivity.class);
    }
}
