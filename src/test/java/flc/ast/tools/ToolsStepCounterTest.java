/*
 * Opens the step counter screen from the tools tab and checks that granting activity recognition
 * starts StepCounterService. It then checks that step-sensor readings fill the screen's labels,
 * and that a destroyed screen stops updating. The service is built by hand from the intent the
 * grant started, with the step sensor already registered. A second test edits the target and the
 * slogan through EditDialog and checks that a newly built screen still shows them.
 */
package flc.ast.tools;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import com.stark.stepcounter.lib.StepCounterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import flc.ast.R;
import flc.ast.TestScreens;
import flc.ast.activity.StepCounterActivity;
import flc.ast.dialog.EditDialog;
import flc.ast.fragment.ToolFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsStepCounterTest {
    @Test
    public void grantedPermissionStartsCountingAndStepsFillTheLabels() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(stepSensor);
        ActivityController<StepCounterActivity> controller = TestScreens.open(R.id.tvTool, ToolFragment.class, b -> b.toolStep, StepCounterActivity.class).setup();
        StepCounterActivity activity = controller.get();

        // No service may have been started before the permission is granted.
        assertNull(shadowOf(app).getNextStartedService());
        TestScreens.grant(activity, Manifest.permission.ACTIVITY_RECOGNITION);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StepCounterService.class.getName(), started.getComponent().getClassName());

        // The service is only created, not started; the readings below are sent once it exists.
        ServiceController<StepCounterService> service = Robolectric.buildService(StepCounterService.class, started).create();
        // the sensor counts since boot: the first reading is where this walk starts
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(new float[]{5000}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(new float[]{8725}).build());
        // 8725 − 5000 gives 3725 steps. The labels expected below match 3725 × 0.7 m = 2607.5 m,
        // shown as 2.61km, and 3725 × 0.04 = 149kcal; 0h31m3s is 1863 seconds.
        assertEquals("3725", activity.mDataBinding.stepsText.getText().toString());
        assertEquals("2.61km", activity.mDataBinding.distanceText.getText().toString());
        assertEquals("0h31m3s", activity.mDataBinding.durationText.getText().toString());
        assertEquals("149kcal", activity.mDataBinding.caloriesText.getText().toString());

        // the bar's back button closes the screen, which then hears no more steps
        activity.mDataBinding.ivBack.performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(new float[]{9000}).build());
        // The 9000 reading would give 4000 steps, yet the label keeps 3725, because the destroyed
        // screen takes no more readings.
        assertEquals("3725", activity.mDataBinding.stepsText.getText().toString());
        // The service is destroyed last, so it is still running when the final reading is sent.
        service.destroy();
    }

    @Test
    public void targetAndSloganAreEditedAndKept() {
        StepCounterActivity activity = TestScreens.open(R.id.tvTool, ToolFragment.class, b -> b.toolStep, StepCounterActivity.class).setup().get();
        activity.mDataBinding.editTargetView.performClick();
        // The latest dialog shown is the one the target view's click opened.
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();

        // empty fields: a toast each, the dialog stays open
        dialog.mDataBinding.tvEditConfirm.performClick();
        // This first message comes while both fields are empty; the second comes once only the
        // target field is filled. Each is looked up by its resource number.
        assertEquals(activity.getString(2131886258), TestScreens.latestToast());
        dialog.mDataBinding.secondEditText.setText("12000");
        dialog.mDataBinding.tvEditConfirm.performClick();
        assertEquals(activity.getString(2131886259), TestScreens.latestToast());
        assertTrue(dialog.isShowing());

        dialog.mDataBinding.firstEditText.setText("go");
        dialog.mDataBinding.tvEditConfirm.performClick();
        // With both fields filled, confirm closes the dialog and the target label reads "目标:
        // 12000步".
        assertFalse(dialog.isShowing());
        assertEquals("目标: 12000步", activity.mDataBinding.targetText.getText().toString());
        assertEquals("go", activity.mDataBinding.sloganText.getText().toString());

        // A new activity, built directly and not from the launcher, still shows both values, so
        // they are kept beyond the activity that edited them.
        StepCounterActivity reopened = Robolectric.buildActivity(StepCounterActivity.class).setup().get();
        assertEquals("目标: 12000步", reopened.mDataBinding.targetText.getText().toString());
        assertEquals("go", reopened.mDataBinding.sloganText.getText().toString());
    }
}
