/*
 * Once the permission request succeeds, opens the video selection screen through the home
 * fragment's own activity-starting helper.
 */
package app.ads.callback;

import flc.ast.activity.SelVideoActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class VideoPermissionCallback extends StkPermissionHelper.ACallback {

    public final HomeFragment homeFragment;

    public VideoPermissionCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        homeFragment.startActivity(SelVideoActivity.class);
    }
}
