/*
 * Opens the compass screen from the tools tab with an accelerometer and a magnetometer registered.
 * It feeds them readings and checks the heading text and the dial's rotate animation after each
 * one. Closing and destroying the screen must leave the sensor manager with no listeners. A second
 * test checks which direction name angles on either side of a band edge get.
 */
package flc.ast.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.R;
import flc.ast.TestScreens;
import flc.ast.activity.CompassActivity;
import flc.ast.fragment.ToolFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsCompassTest {
    @Test
    public void sensorHeadingTurnsDialAndShowsDirection() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // Both sensors are added to the shadow sensor manager before the screen is opened.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(gravity);
        sensors.addSensor(magnetic);
        ActivityController<CompassActivity> controller = TestScreens.open(R.id.tvTool, ToolFragment.class, b -> b.toolCompass, CompassActivity.class).setup();
        CompassActivity activity = controller.get();

        // lying flat, the field's north part along -x: the top of the device faces east
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[]{0, 0, 9.81f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{-20, 0, -40}).build());
        assertEquals("90°东", activity.mDataBinding.tvAngle.getText().toString());
        // The dial turns by minus the heading, here from its start at 0 to -90 for a 90° heading.
        assertDial(activity, 0, -90);

        // turned to face south: from the last heading to the new one
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{0, -20, -40}).build());
        // The field now points along -y, so north lies behind the bottom edge and the top faces
        // 180°.
        assertEquals("180°南", activity.mDataBinding.tvAngle.getText().toString());
        // The turn starts at -90, where the previous animation ended, rather than at 0.
        assertDial(activity, -90, -180);

        TestScreens.click(activity.mDataBinding.ivBack);
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the screen must unregister both sensor listeners.
        assertTrue(sensors.getListeners().isEmpty());
    }

    /**
     * Reads the animation's private fields by reflection, within 0.01 degree for the angles and
     * half a pixel for the pivot.
     */
    private static void assertDial(CompassActivity activity, float from, float to) {
        View image = activity.mDataBinding.ivCompass;
        View parent = (View) image.getParent();
        Animation dial = image.getAnimation();
        assertEquals(from, ReflectionHelpers.<Float>getField(dial, "mFromDegrees"), 0.01f);
        assertEquals(to, ReflectionHelpers.<Float>getField(dial, "mToDegrees"), 0.01f);
        // the dial turns about its own centre, so it stays where the layout puts it
        dial.initialize(image.getWidth(), image.getHeight(), parent.getWidth(), parent.getHeight());
        // A zero width would let the pivot check pass as 0 == 0, so layout must have given the
        // image a real size.
        assertTrue(image.getWidth() > 0);
        // After initialize the pivot is in pixels and must sit at the image's centre, for example
        // 100 for an image 200 wide.
        assertEquals(image.getWidth() / 2f, ReflectionHelpers.<Float>getField(dial, "mPivotX"), 0.5f);
        assertEquals(image.getHeight() / 2f, ReflectionHelpers.<Float>getField(dial, "mPivotY"), 0.5f);
    }

    @Test
    public void directionBands() {
        // Built directly rather than from the launcher, since only angleTextOf is used.
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // The pairs 15 and 16, and 344 and 345, fix the exact degrees where north ends and where
        // it begins again.
        String[] expected = {"0°北", "15°北", "16°东北", "75°东北", "105°东", "165°东南", "195°南", "255°西南",
                "285°西", "344°西北", "345°北"};
        for (String text : expected) {
            // The angle is the number before the degree sign: "344°西北" gives 344.
            int angle = Integer.parseInt(text.substring(0, text.indexOf('°')));
            assertEquals(text, CompassActivity.angleTextOf(activity, angle));
        }
    }
}
