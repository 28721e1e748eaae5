// Stands in for the maker's step-counter service (com.stark.stepcounter.lib.StepCounterService, not served):
// counts the steps the step sensor reports while it runs and hands the figures to the listeners.
package com.stark.stepcounter.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import stepcounter.StepListener;

/**
 * Counts steps as the step-counter sensor's latest total minus its first reading, then hands a new
 * StepSportInfo to a copy of the static listener list on every sensor event; listeners outlive the
 * service.
 */
public class StepCounterService extends Service implements SensorEventListener {
    private static final List<StepListener> sListeners = new ArrayList<>();

    private SensorManager mSensorManager;
    // the sensor's total (steps since boot) when counting began; -1 before the first reading
    private float mBase = -1;

    public static void start(Context context) {
        context.startService(new Intent(context, StepCounterService.class));
    }

    public static void addListener(StepListener listener) {
        if (!sListeners.contains(listener)) sListeners.add(listener);
    }

    public static void delListener(StepListener listener) {
        sListeners.remove(listener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        mSensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) return;
        if (mBase < 0) mBase = event.values[0];
        StepSportInfo info = new StepSportInfo((int) (event.values[0] - mBase));
        for (StepListener listener : new ArrayList<>(sListeners)) {
            listener.onStepChanged(info);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
