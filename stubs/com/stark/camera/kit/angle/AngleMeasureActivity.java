// Stand-in for the camera kit's angle measuring screen (not served): a plain screen that shows the
// device's tilt in degrees from the accelerometer.
package com.stark.camera.kit.angle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

public class AngleMeasureActivity extends Activity implements SensorEventListener {
    private TextView mAngleView;

    public static void start(Context context) {
        Intent intent = new Intent(context, AngleMeasureActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAngleView = new TextView(this);
        mAngleView.setText("0°");
        setContentView(mAngleView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
        mAngleView.setText(Math.round(Math.abs(angle)) + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
