/*
 * Once the permission request succeeds, opens the angle measuring screen using the tool fragment's
 * context.
 */
package app.ads.callback;

import com.stark.camera.kit.angle.AngleMeasureActivity;

import flc.ast.fragment.ToolFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class ToolPermissionCallback extends StkPermissionHelper.ACallback {

    public final ToolFragment toolFragment;

    public ToolPermissionCallback(ToolFragment toolFragment) {
        this.toolFragment = toolFragment;
    }

    @Override
    public final void onGranted() {
        AngleMeasureActivity.start(toolFragment.mContext);
    }
}
