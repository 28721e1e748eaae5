/*
 * The tools tab registers its two event containers with EventStatProxy. It opens the compass, step
 * counter and translator screens directly on click, and puts the angle tool behind a camera
 * permission request with a callback object. initData asks StkResApiUtil for a resource list,
 * passing an empty parameter map, false, and an AdCallbackAdapter built with this fragment and 0.
 * The list under the entries shows a ToolAdapter.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.callback.AdCallbackAdapter;
import app.ads.callback.ToolPermissionCallback;

import flc.ast.R;
import flc.ast.activity.CompassActivity;
import flc.ast.activity.StepCounterActivity;
import flc.ast.activity.TranslatorActivity;
import flc.ast.adapter.ToolAdapter;
import flc.ast.databinding.FragmentToolBinding;

import java.util.HashMap;

import stark.common.api.StkResApiUtil;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Tools tab: compass, step counter, translator, angle measuring (behind the camera permission)
 * and the list of tools.
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {
    /**
     * Created in initView and reached from outside through getAdapter; it is null until initView
     * runs.
     */
    private ToolAdapter mToolAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.toolAngle.setOnClickListener(this);
        mDataBinding.toolCompass.setOnClickListener(this);
        mDataBinding.toolStep.setOnClickListener(this);
        mDataBinding.toolTranslator.setOnClickListener(this);
        // A linear layout manager with no orientation given lays the tools out as a vertical
        // single-column list.
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mToolAdapter = new ToolAdapter();
        mDataBinding.rvList.setAdapter(mToolAdapter);
    }

    @Override
    public void initData() {
        StkResApiUtil.getStkResMovieComment(this, "http://api.resource.example/api/tag/getTagResourceList/tO0lS4bXe8M",
                new HashMap<>(), false, new AdCallbackAdapter(this, 0));
    }

    /**
     * Static accessor for the adapter; it returns null if called before initView has run.
     */
    public static ToolAdapter getAdapter(ToolFragment fragment) {
        return fragment.mToolAdapter;
    }

    @Override
    public void onClickCallback(View v) {
        // Only the angle tool needs a runtime permission, the camera; the other three start their
        // screens at once.
        if (v == mDataBinding.toolAngle) {
            StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc(getString(R.string.base_camera_permission_tip))
                    .callback(new ToolPermissionCallback(this))
                    .request();
        } else if (v == mDataBinding.toolCompass) {
            startActivity(CompassActivity.class);
        } else if (v == mDataBinding.toolStep) {
            startActivity(StepCounterActivity.class);
        } else if (v == mDataBinding.toolTranslator) {
            startActivity(TranslatorActivity.class);
        }
    }
}
