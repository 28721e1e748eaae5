// Stand-in for the camera kit's filter camera screen (not served): shows the camera view; its
// options (exposure correction range) are set once the camera is open.
package com.stark.camera.kit.filter;

import android.app.Activity;
import android.os.Bundle;

import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

public class CameraActivity extends Activity {
    public ActivityCkCameraBinding mDataBinding;
    public CameraOptions mCameraOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = new ActivityCkCameraBinding(new ActivityCkCameraBinding.CameraView(this));
        setContentView(mDataBinding.cameraView);
    }

    /** What the open camera supports. */
    public static class CameraOptions {
        private final float mMinExposure;
        private final float mMaxExposure;

        public CameraOptions(float minExposure, float maxExposure) {
            mMinExposure = minExposure;
            mMaxExposure = maxExposure;
        }

        public float getExposureCorrectionMinValue() {
            return mMinExposure;
        }

        public float getExposureCorrectionMaxValue() {
            return mMaxExposure;
        }
    }
}
