package flc.ast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stark.common.basic.base.BaseNoModelFragment;
import standin.StandInServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests do alike: start from the launcher, open a tab's entry, tap, wait, answer, read a toast. */
public final class TestScreens {
    /** The launcher activity that the manifest names, set up with the stand-in servers running. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launcher() {
        StandInServers.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        String name = launchers.get(0).activityInfo.name;
        Class<T> activity = (Class<T>) ReflectionHelpers.loadClass(TestScreens.class.getClassLoader(), name);
        return Robolectric.buildActivity(activity, main.setClassName(context, name)).setup().get();
    }

    static <F> F page(FragmentActivity activity, Class<F> page) {
        return page.cast(activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get());
    }

    /** The screen that the entry of a launcher tab opens: the tab, then the entry on its page, as the user taps them. */
    public static <B extends ViewDataBinding, T extends Activity> ActivityController<T> open(int tab,
            Class<? extends BaseNoModelFragment<B>> page, Function<B, View> entry, Class<T> screen) {
        HomeActivity home = launcher();
        home.findViewById(tab).performClick();
        entry.apply(page(home, page).mDataBinding).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent);
    }

    /** A user's tap: clicks come further apart than the screens' fast-click guard. */
    public static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Lets the main looper and the clock run while background work (servers, FFmpeg) answers. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The user grants the activity's last permission request, which asks for this permission. */
    public static void grant(Activity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    public static String latestToast() {
        shadowOf(getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
