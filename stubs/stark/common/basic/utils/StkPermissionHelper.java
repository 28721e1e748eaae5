// Stand-in for the maker's permission helper (not served): asks the system for the permissions
// from the current screen (a stark base activity, which hands the answer back here) and calls the
// callback's onGranted() only when all of them are granted; when refused, the description shows
// as a toast.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

public class StkPermissionHelper {
    private static final int REQUEST_CODE = 0x5150;
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);
    private static StkPermissionHelper sPending;

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        Activity activity = sActivity.get();
        boolean granted = true;
        for (String permission : mPermissions) {
            if (activity == null || ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            onResult(true);
        } else if (activity != null) {
            sPending = this;
            ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
        }
    }

    private void onResult(boolean granted) {
        if (granted) {
            if (mCallback != null) mCallback.onGranted();
        } else if (!TextUtils.isEmpty(mDesc)) {
            ToastUtils.showShort(mDesc);
        }
    }

    /** The screen that requests; set by the stark base activity when it is created or resumed. */
    public static void setActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    /** The system's answer, handed on by the stark base activity. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || sPending == null) return;
        StkPermissionHelper pending = sPending;
        sPending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        pending.onResult(granted);
    }

    /** A tap on the permission explanation goes on with the request. */
    public static void onPermissionViewClick(Activity activity, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest, View view) {
        shouldRequest.start(true);
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
