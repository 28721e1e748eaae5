/*
 * Starts the step counter service with the activity's context once the requested permission is
 * granted.
 */
package app.ui.listeners;

import com.stark.stepcounter.lib.StepCounterService;

import flc.ast.activity.StepCounterActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class StepCounterPermissionCallback extends StkPermissionHelper.ACallback {
    public final StepCounterActivity activity;

    public StepCounterPermissionCallback(StepCounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        StepCounterService.start(activity.mContext);
    }
}
