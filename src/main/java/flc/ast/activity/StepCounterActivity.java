/*
 * Shows live step statistics on screen and lets the user view and edit a daily step target. The
 * activity registers itself with StepCounterService in initView and removes itself in onDestroy,
 * and onStepChanged fills the step, distance, duration and calorie labels in between. initView
 * also asks for the activity recognition permission. The slogan and target are read from SPUtil
 * preferences, with a default target of 8000. After the edit dialog closes, the target label is
 * refreshed by reading the stored value again.
 */
package flc.ast.activity;

import stepcounter.StepListener;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.listeners.StepCounterPermissionCallback;

import com.stark.stepcounter.lib.StepCounterService;
import com.stark.stepcounter.lib.StepSportInfo;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityStepCounterBinding;
import flc.ast.dialog.EditDialog;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class StepCounterActivity extends BaseAc<ActivityStepCounterBinding> implements StepListener
{
    @Override
    public int onCreate()
    {
        return R.layout.activity_step_counter;
    }

    @Override
    public void initView()
    {
        // Loads the banner and native ad containers before the listeners are attached.
        getStartEvent1(mDataBinding.bannerContainer);
        getStartEvent5(mDataBinding.nativeAdContainer);

        mDataBinding.editTargetView.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        // Must be paired with delListener in onDestroy, or the service keeps a reference to this
        // finished activity.
        StepCounterService.addListener(this);

        // 动态权限
        StkPermissionHelper.permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .reqPermissionDesc(getString(R.string.vk_task_step_counter_permission_tip))
                .callback(new StepCounterPermissionCallback(this))
                .request();
    }

    @Override
    public void initData()
    {
        String slogan = SPUtil.getString(mContext, "slogan", getString(R.string.step_counter_slogan));
        mDataBinding.sloganText.setText(slogan);
        // The key "target" and the default of 8000 must match the ones used in the dialog
        // callback, or the two labels could disagree.
        int target = SPUtil.getInt(mContext, "target", 8000);
        mDataBinding.targetText.setText("目标: " + target + "步");
    }

    @Override
    public void onClick(View v)
    {
        // Taps that come too quickly after the previous one are dropped, for every clickable view.
        if (FastClickUtil.isFastClick())
        {
            return;
        }
        if (v.getId() == R.id.ivBack)
        {
            onBackPressed();
            return;
        }
        // Views other than the back button are passed on to the base class click handling.
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v)
    {
        if (v.getId() == R.id.editTargetView)
        {
            EditDialog editDialog = new EditDialog(mContext);
            editDialog.setListener(isTrue ->
            {
                // The dialog result flag is not used; the label is rebuilt from whatever value is
                // now stored.
                int target = SPUtil.getInt(mContext, "target", 8000);
                mDataBinding.targetText.setText("目标: " + target + "步");
            });
            editDialog.show();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        StepCounterService.delListener(this);
    }

    @Override
    public void onStepChanged(@NonNull StepSportInfo stepSportInfo)
    {
        mDataBinding.stepsText.setText(String.valueOf(stepSportInfo.stepCount));
        // The distance is divided by 1000 and labelled km, so it is treated as metres; for
        // example, 1234 gives 1.23km.
        mDataBinding.distanceText.setText(String.format("%.2fkm", stepSportInfo.distance / 1000.0));
        // The cast binds to duration before the division, so the arithmetic is integer seconds;
        // for example, 3725 gives 1h, (3725 % 3600) / 60 = 2m and 3725 % 60 = 5s.
        int hour = (int) stepSportInfo.duration / 3600;
        int minute = (int) (stepSportInfo.duration % 3600) / 60;
        int second = (int) stepSportInfo.duration % 60;
        mDataBinding.durationText.setText(String.format("%dh%dm%ds", hour, minute, second));
        mDataBinding.caloriesText.setText(stepSportInfo.calorie + "kcal");
    }
}
