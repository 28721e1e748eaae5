/*
 * Checks the callbacks that ActionDispatcher and AdCallbackAdapter implement for the maker
 * modules. Each object is built around a target plus an int kind that picks its behaviour, and the
 * test calls the callback as the module would. Most tests build the target screen with
 * Robolectric, invoke the callback, and read the outcome from shadows: the latest dialog and
 * toast, started intents, requested permissions, or fields on the target. Shared state such as the
 * disk cache and Utils is prepared inside the test that relies on it.
 */
package app.translate;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.ve.audio.*;
import com.stark.ve.filter.*;
import com.stark.ve.gif.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.callback.AdCallbackAdapter;
import app.dispatch.MultiHandler;
import filters.FilterItem;
import stark.common.apis.base.Weather;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import stark.common.core.splash.ADBaseSplashActivity;
import tasks.*;
import widget.VolumeController;

import static flc.ast.TestScreens.latestToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The maker modules' callbacks that ActionDispatcher and AdCallbackAdapter play. */
@RunWith(RobolectricTestRunner.class)
public class ModsDispatcherTest {

    /**
     * Returns the message of the latest alert dialog, or null once that dialog is no longer
     * showing, so a test can tell a progress dialog from its dismissal.
     */
    private static String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void videoToAudioAndToGifShowProgressThenTheResultOrTheFailure() {
        VideoExtractAudioActivity a = Robolectric.buildActivity(VideoExtractAudioActivity.class).setup().get();
        // Kind 8 around a MultiHandler wraps the video-to-audio screen, whose progress dialog
        // shows a string resource formatted with the percent.
        ActionDispatcher audio = new ActionDispatcher(new MultiHandler(a, 8), 8);
        audio.onProgress(42);
        assertEquals(a.getString(2131886900, "42%"), dialog());
        // A failure dismisses the progress dialog and shows a failure string as a toast.
        audio.onFailure();
        assertNull(dialog());
        assertEquals(a.getString(2131886892), latestToast());
        // With hasReqRet set, success starts an activity for result with request code 1 and leaves
        // the screen open. Without it, success opens AudioPlayerActivity with the output path and
        // finishes.
        a.hasReqRet = true;
        audio.onSuccess("/out/a.mp3");
        assertEquals(1, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertFalse(a.isFinishing());
        a.hasReqRet = false;
        audio.onSuccess("/out/b.mp3");
        assertEquals("/out/b.mp3", shadowOf(a).getNextStartedActivity().getStringExtra(AudioPlayerActivity.EXTRA_PATH));
        assertTrue(a.isFinishing());

        VideoGifActivity g = Robolectric.buildActivity(VideoGifActivity.class).setup().get();
        ActionDispatcher gif = new ActionDispatcher(g, 0);
        // The GIF screen's progress dialog shows the bare percent rather than a formatted
        // resource.
        gif.onProgress(30);
        assertEquals("30%", dialog());
        gif.onFailure();
        assertNull(dialog());
        assertEquals(g.getString(2131886884), latestToast());
        // Success opens ShowGifActivity with the GIF path and finishes the source screen.
        gif.onSuccess("/out/c.gif");
        assertEquals("/out/c.gif", shadowOf(g).getNextStartedActivity().getStringExtra(ShowGifActivity.EXTRA_PATH));
        assertTrue(g.isFinishing());
    }

    @Test
    public void filterPickKeepsTheItemAndRedrawsOnlyOnAChange() {
        FilterItem none = new FilterItem("None"), warm = new FilterItem("Warm");
        FilterAdapter adapter = new FilterAdapter();
        adapter.setList(Arrays.asList(none, new FilterItem("Gray"), warm));
        int[] redraws = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        FilterOperationFragment panel = new FilterOperationFragment();
        ActionDispatcher listener = new ActionDispatcher(panel, 0);
        // The first click on position 2 selects Warm and triggers one redraw. Clearing
        // mSelFilterItem and clicking position 2 again sets the item back without a second redraw,
        // so redraws happen only when the selected position changes.
        listener.onItemClick(adapter, null, 2);
        panel.mSelFilterItem = null;
        listener.onItemClick(adapter, null, 2);
        assertSame(warm, panel.mSelFilterItem);
        assertEquals(1, redraws[0]);
        // Moving to position 0 changes the selection, so both the item and selectedPosition update
        // and the redraw count reaches 2.
        listener.onItemClick(adapter, null, 0);
        assertSame(none, panel.mSelFilterItem);
        assertEquals(0, adapter.selectedPosition);
        assertEquals(2, redraws[0]);
    }

    @Test
    public void titleBarBackClosesTheScreenAndAGridTapOpensItsPreview() {
        CommonMoreInfoActivity more = Robolectric.buildActivity(CommonMoreInfoActivity.class).setup().get();
        ActionDispatcher titleBar = new ActionDispatcher(more, 0);
        // Each title-bar callback accepts a null view, and the screen is finishing once all three
        // have run.
        titleBar.onTitleClick(null);
        titleBar.onRightClick(null);
        titleBar.onLeftClick(null);
        assertTrue(more.isFinishing());
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        // The dispatcher wraps the picker's first fragment. Selecting item 3 sets previewType 2
        // and previewPosition 3 on the activity.
        new ActionDispatcher(picker.getSupportFragmentManager().getFragments().get(0), 0).onItemSelected(3, null);
        assertEquals(2, picker.previewType);
        assertEquals(3, picker.previewPosition);
    }

    @Test
    public void pinchZoomStopsZoomingInAtTheMaximumButZoomsOut() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 100);
        ZoomController zoom = new ZoomController(view);
        zoom.matrix.setScale(2f, 2f);
        ActionDispatcher pinch = new ActionDispatcher(zoom, 0);
        // From scale 2, a factor of 1.5 about the point (10, 20) gives scale 3 and a translation
        // of (1 - 1.5) * (10, 20) = (-5, -10).
        pinch.scaleImage(1.5f, 10f, 20f);
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        assertArrayEquals(new float[]{3f, -5f, -10f}, new float[]{v[Matrix.MSCALE_X], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]}, 1e-6f);
        // The 1.2 zoom-in leaves the scale at 3, because the following 0.8 zoom-out ends at 3 *
        // 0.8 = 2.4.
        pinch.scaleImage(1.2f, 0f, 0f);
        pinch.scaleImage(0.8f, 0f, 0f);
        assertEquals(2.4f, zoom.getScale(), 1e-6);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTaskLatchOpensOnTheFirstOutcome() {
        // Kind 11 gives each dispatcher a CountDownLatch in context. Success, error and cancel
        // each count it down to zero, and the second outcome on d[0] leaves it at zero.
        ActionDispatcher[] d = {new ActionDispatcher(11), new ActionDispatcher(11), new ActionDispatcher(11)};
        ((SuccessListener<Object>) d[0]).onSuccess("result");
        ((FailureListener) d[0]).onError(null);
        ((FailureListener) d[1]).onError(null);
        ((CanceledListener) d[2]).onCanceled();
        for (ActionDispatcher x : d) assertEquals(0, ((CountDownLatch) x.context).getCount());
    }

    /** As PermissionUtils' caller: its explain listener answers through a kind-23 dispatcher. */
    private static UtilsTransActivity explainCamera(AtomicReference<ActionDispatcher> answer) {
        // Utils is initialised with the application, and then the request starts
        // UtilsTransActivity. The helper builds that activity from the started intent so the
        // explain callback can run and store its dispatcher.
        Utils.init(RuntimeEnvironment.getApplication());
        PermissionUtils.permission(Manifest.permission.CAMERA)
                .explain((activity, denied, shouldRequest) -> answer.set(new ActionDispatcher(denied, activity))).request();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UtilsTransActivity.class, started).setup().get();
    }

    @Test
    public void theRationaleRequestsThePendingPermissionsOrCloses() {
        AtomicReference<ActionDispatcher> answer = new AtomicReference<>();
        UtilsTransActivity activity = explainCamera(answer);
        // start(true) requests the pending camera permission with request code 1 and keeps the
        // activity open, while start(false) below finishes it.
        answer.get().start(true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        assertFalse(activity.isFinishing());
        activity = explainCamera(answer);
        answer.get().start(false);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theExposureSliderMapsUserMovesOntoTheCameraRange() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        VolumeController slider = new VolumeController(camera);
        slider.setMax(100);
        AdCallbackAdapter listener = new AdCallbackAdapter(camera, 0);
        // Before mCameraOptions is set, the slider changes nothing. With a range of -2 to 2,
        // progress 75 of 100 maps to -2 + 0.75 * 4 = 1.
        listener.onProgressChanged(slider, 75, true);
        assertEquals(0f, camera.mDataBinding.cameraView.getExposureCorrection(), 0f);
        camera.mCameraOptions = new CameraActivity.CameraOptions(-2f, 2f);
        listener.onProgressChanged(slider, 75, true);
        assertEquals(1f, camera.mDataBinding.cameraView.getExposureCorrection(), 1e-6);
        // A move with fromUser false is ignored, so the correction stays at 1.
        listener.onProgressChanged(slider, 0, false);
        assertEquals(1f, camera.mDataBinding.cameraView.getExposureCorrection(), 1e-6);
    }

    @Test
    public void thePaySwitchComesFromTheAnswerThenItsCacheElseIsOnAndWeatherIsConverted() {
        // Removing the cached switch makes the first timeout fall back to on.
        CacheDiskStaticUtils.remove(AppSwitchApi.getCacheKey("getPaySwitch"));
        List<Object> got = new ArrayList<>();
        AdCallbackAdapter pay = new AdCallbackAdapter((IReqRetCallback<Object>) (s, m, d) -> got.add(s + m + d), 18);
        // A timeout with no cache gives true, and answer 0 gives false, which is cached. The next
        // timeout returns the cached false, answer 2 gives true, and the last timeout returns the
        // newly cached true.
        for (int value : new int[]{-1, 0, -1, 2, -1}) {
            AppSwitchBean bean = null;
            if (value >= 0) (bean = new AppSwitchBean()).value = value;
            pay.onResult(value >= 0, value >= 0 ? "ok" : "timeout", bean);
        }
        assertEquals(Arrays.asList("falsetimeouttrue", "trueokfalse", "falsetimeoutfalse", "trueoktrue", "falsetimeouttrue"), got);

        got.clear();
        // Kind 7 converts an StkWeather answer into a Weather with the same city and temperature,
        // and passes null when the call fails.
        AdCallbackAdapter weather = new AdCallbackAdapter((result.ResultCallback<Object>) (s, m, d) -> got.add(d), 7);
        StkWeather answer = new StkWeather();
        answer.city = "Hangzhou";
        answer.temperature = "21";
        weather.onResult(true, "ok", answer);
        weather.onResult(false, "no city", null);
        assertEquals("Hangzhou21", ((Weather) got.get(0)).city + ((Weather) got.get(0)).temperature);
        assertNull(got.get(1));
    }

    @Test
    public void theSplashGoesToTheLauncherScreenAndCloses() {
        ADBaseSplashActivity splash = Robolectric.buildActivity(ADBaseSplashActivity.class).setup().get();
        // goToMain starts HomeActivity and finishes the splash screen.
        new AdCallbackAdapter(splash, 0).goToMain();
        assertEquals("flc.ast.HomeActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
