/*
 * Drives the launcher's tools tab and the home tab's picture entry under Robolectric, and checks
 * what they list, toast or open. openTools starts the launcher, switches to the tools tab and
 * waits until the tool list fills or a toast appears. It stores the activity in home, which
 * grantAndOpen reads, so each test calls openTools first.
 */
package flc.ast;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.net.ServerSocket;
import java.util.*;

import common.CallbackHolder;
import flc.ast.fragment.ToolFragment;
import select.PickerState;
import stark.common.bean.StkResBean;
import standin.StandInServers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The tools tab and the home tab's picture selection, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ModsToolsTest {
    /**
     * Set by openTools; grantAndOpen and the picture test read the intents this activity started.
     */
    private FragmentActivity home;

    private ToolFragment openTools() throws InterruptedException {
        home = TestScreens.launcher();
        home.findViewById(R.id.tvTool).performClick();
        ToolFragment tools = TestScreens.page(home, ToolFragment.class);
        // Either outcome ends the wait, so the listing test and the refused-connection test share
        // this helper; waitFor fails the test if neither comes.
        TestScreens.waitFor(() -> !ToolFragment.getAdapter(tools).getData().isEmpty() || ShadowToast.getLatestToast() != null);
        return tools;
    }

    private String grantAndOpen(String permission) {
        // Intents are taken in the order they were started; the earlier one must carry no
        // component, so the target screen did not open before the grant.
        assertNull(shadowOf(home).getNextStartedActivity().getComponent());
        TestScreens.grant(home, permission);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theToolsTabListsTheServersToolsAndAngleMeasuringOpensAfterTheCameraPermission() throws Exception {
        ToolFragment tools = openTools();
        List<String> names = new ArrayList<>();
        for (StkResBean tool : ToolFragment.getAdapter(tools).getData()) names.add(tool.getName());
        assertEquals(Arrays.asList("Subtitle Maker", "Video Compressor", "Frame Grabber", "Audio Extractor"), names);
        tools.mDataBinding.toolAngle.performClick();
        assertEquals("com.stark.camera.kit.angle.AngleMeasureActivity", grantAndOpen(Manifest.permission.CAMERA));
    }

    @Test
    public void aFailedToolListRequestToastsItsMessage() throws Exception {
        StandInServers.start();
        String base = System.getProperty("standin.api.base");
        // Port 0 lets the system pick a free port, and closing the socket when the block ends
        // leaves nothing listening there, so requests to this base are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("standin.api.base", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            ToolFragment tools = openTools();
            String toast = TestScreens.latestToast();
            assertTrue(toast, toast.contains("Connection refused"));
            assertTrue(ToolFragment.getAdapter(tools).getData().isEmpty());
        } finally {
            // Restored in finally, so later tests see the saved base even when an assertion fails.
            System.setProperty("standin.api.base", base);
        }
    }

    @Test
    public void pictureSelectionOpensAfterItsPermissionWithThePickerSetUp() throws Exception {
        // Cleared first, so the values asserted below can only come from this tap.
        PickerState.instance = null;
        openTools();
        home.findViewById(R.id.tvHome).performClick();
        home.findViewById(R.id.tvPicture).performClick();
        assertEquals("com.stark.picselect.activity.PictureSelectActivity", grantAndOpen(Manifest.permission.READ_MEDIA_IMAGES));
        assertEquals(2, PickerState.instance.state);
        assertEquals(1, PickerState.instance.mode);
        assertTrue(PickerState.instance.listener instanceof CallbackHolder);
    }
}
