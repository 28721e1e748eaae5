/*
 * The home tab turns clicks on its three entries into actions. The fragment registers itself as
 * the click listener for each entry, and onClickCallback tells the entries apart by identity. The
 * format and picture entries each start a runtime permission request, with an explanation and a
 * callback object built from this fragment; link play opens LinkPlayActivity directly.
 */
package flc.ast.fragment;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.ads.callback.HomePermissionCallback;
import app.ads.callback.VideoPermissionCallback;

import flc.ast.R;
import flc.ast.activity.LinkPlayActivity;
import flc.ast.databinding.FragmentHomeBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Home tab: video format conversion and picture selection, each behind its read permission, and
 * link play.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvFormat.setOnClickListener(this);
        mDataBinding.tvPicture.setOnClickListener(this);
        mDataBinding.tvLinkPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // From API 33, reading media needs a per-type permission, READ_MEDIA_VIDEO or
        // READ_MEDIA_IMAGES, while older releases use READ_EXTERNAL_STORAGE. For example, on API
        // 34 the format entry asks for READ_MEDIA_VIDEO.
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        if (v == mDataBinding.tvFormat) {
            StkPermissionHelper.permission(media ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.base_video_permission_tip))
                    .callback(new VideoPermissionCallback(this))
                    .request();
        } else if (v == mDataBinding.tvPicture) {
            StkPermissionHelper.permission(media ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getString(R.string.base_picture_permission_tip))
                    .callback(new HomePermissionCallback(this))
                    .request();
        } else if (v == mDataBinding.tvLinkPlay) {
            // Link play needs no permission, so it starts at once.
            startActivity(LinkPlayActivity.class);
        }
    }
}
