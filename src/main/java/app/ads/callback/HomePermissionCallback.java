/*
 * Reacts to a granted permission on the home screen by preparing the process-wide PickerState
 * singleton and then launching the picture selection screen from the fragment's activity.
 */
package app.ads.callback;

import android.app.Activity;
import android.content.Intent;

import com.stark.picselect.activity.PictureSelectActivity;

import flc.ast.fragment.HomeFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import common.CallbackHolder;
import select.PickerState;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomePermissionCallback extends StkPermissionHelper.ACallback {

    public final HomeFragment homeFragment;

    public HomePermissionCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Runs after the permission is granted. It configures the shared PickerState and then opens
     * PictureSelectActivity.
     */
    @Override
    public final void onGranted() {
        Reference activityReference = new WeakReference(homeFragment.mActivity);
        Reference fragmentReference = new WeakReference(null);
        // Lazily create the shared picker state
        if (PickerState.instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from each building an instance.
            synchronized (PickerState.class) {
                if (PickerState.instance == null) {
                    PickerState.instance = new PickerState(0, false);
                }
            }
        }
        PickerState state = PickerState.instance;
        state.state = 3;
        state.mode = 9;
        state.listener = null;
        // Reads the same singleton again, so this block overwrites the state, mode and listener
        // just set; the values left when the activity starts are 2, 1 and a CallbackHolder
        // wrapping this callback.
        PickerState pickerState = PickerState.instance;
        pickerState.state = 2;
        pickerState.mode = 1;
        pickerState.listener = new CallbackHolder(this, 23);
        Intent intent = new Intent(((Activity) activityReference.get()), PictureSelectActivity.class);
        ((Activity) activityReference.get()).startActivity(intent);
    }
}
