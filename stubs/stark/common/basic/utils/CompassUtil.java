// Stands in for the maker's compass helper (stark.common.basic.utils.CompassUtil, not served): turns the
// accelerometer and magnetic field readings into a heading in whole degrees.
package stark.common.basic.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.Utils;

public class CompassUtil implements SensorEventListener {
    private static CompassUtil sInstance;

    private IListener mListener;
    private SensorManager mSensorManager;
    private float[] mGravity;
    private float[] mGeomagnetic;
    // last heading handed on; -1 before the first
    private int mAngle = -1;

    public static synchronized CompassUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CompassUtil();
        }
        return sInstance;
    }

    public void start(IListener listener) {
        stop();
        mListener = listener;
        mSensorManager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            mSensorManager = null;
        }
        mListener = null;
        mGravity = null;
        mGeomagnetic = null;
        mAngle = -1;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mGravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = event.values.clone();
        }
        float[] r = new float[9];
        if (mListener == null || mGravity == null || mGeomagnetic == null
                || !SensorManager.getRotationMatrix(r, null, mGravity, mGeomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(r, orientation);
        // Azimuth in radians (-pi..pi) to whole degrees 0..359, clockwise from north.
        int angle = (Math.round((float) Math.toDegrees(orientation[0])) + 360) % 360;
        if (angle != mAngle) {
            int orgAngle = Math.max(mAngle, 0);
            mAngle = angle;
            mListener.onAngleChanged(orgAngle, angle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface IListener {
        void onAngleChanged(int orgAngle, int angle);
    }
}
