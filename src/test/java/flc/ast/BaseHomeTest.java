/*
 * Tests the launcher screen that TestScreens.launcher builds. Its three tabs switch which page
 * fragment is visible in flContainer. The video-conversion entry asks for READ_MEDIA_VIDEO and
 * opens SelVideoActivity only once the permission is granted. shownPage finds the single unhidden
 * fragment in that container, and answer plays the system's permission screen by feeding a result
 * back to the activity.
 */
package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import flc.ast.activity.SelVideoActivity;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MoviesFragment;
import flc.ast.fragment.ToolFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseHomeTest {

    private static Fragment shownPage(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Several page fragments can sit in the container; the shown page is the only unhidden
            // one, and a second unhidden match fails the assertion.
            if (f.getId() == R.id.flContainer && !f.isHidden()) {
                assertNull("one page at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    /** The system's permission screen answers the last request. */
    private static void answer(ShadowActivity shadow, int result) {
        // The permission request appears as a started activity. Returning it with RESULT_OK, the
        // requested names and a single result code is how the activity learns the outcome.
        Intent request = shadow.getNextStartedActivity();
        String[] permissions = shadow.getLastRequestedPermission().requestedPermissions;
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void launcherShowsHomeTabsAndSwitchesPages() throws Exception {
        FragmentActivity activity = TestScreens.launcher();
        TextView home = activity.findViewById(R.id.tvHome);
        TextView movies = activity.findViewById(R.id.tvMovies);
        TextView tool = activity.findViewById(R.id.tvTool);
        assertEquals("首页", home.getText().toString());
        assertEquals("影视", movies.getText().toString());
        assertEquals("工具", tool.getText().toString());
        // Home starts selected, with HomeFragment visible.
        assertTrue(shownPage(activity) instanceof HomeFragment);
        assertTrue(home.isSelected());

        tool.performClick();
        // Idling the main looper lets the fragment transaction commit before the shown page is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(shownPage(activity) instanceof ToolFragment);
        assertTrue(tool.isSelected());
        assertFalse(home.isSelected());

        movies.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shownPage(activity) instanceof MoviesFragment);

        home.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shownPage(activity) instanceof HomeFragment);
    }

    @Test
    public void videoConversionOpensOnlyOnceTheSystemGrantsThePermission() throws Exception {
        FragmentActivity activity = TestScreens.launcher();
        ShadowActivity shadow = shadowOf(activity);
        TextView entry = activity.findViewById(R.id.tvFormat);

        entry.performClick();
        // The first tap asks for READ_MEDIA_VIDEO before anything opens.
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // A denial opens nothing and shows the permission tip as a toast.
        answer(shadow, PackageManager.PERMISSION_DENIED);
        shadowOf(getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivity());
        assertEquals(activity.getString(R.string.base_video_permission_tip), TestScreens.latestToast());

        entry.performClick();
        // The permission is granted on the application as well as answered as granted, so that a
        // later check passes and the third tap skips the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        answer(shadow, PackageManager.PERMISSION_GRANTED);
        assertEquals(SelVideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // once granted, the entry opens the picker without asking again
        entry.performClick();
        assertEquals(SelVideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
