// Stand-in for the camera kit's camera screen binding (not served): holds the camera view.
package com.stark.camera.kit.databinding;

import android.content.Context;
import android.view.View;

public class ActivityCkCameraBinding {
    public final CameraView cameraView;

    public ActivityCkCameraBinding(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    /** The camera preview; keeps the exposure correction the camera is set to. */
    public static class CameraView extends View {
        private float mExposureCorrection;

        public CameraView(Context context) {
            super(context);
        }

        public void setExposureCorrection(float value) {
            mExposureCorrection = value;
        }

        public float getExposureCorrection() {
            return mExposureCorrection;
        }
    }
}
