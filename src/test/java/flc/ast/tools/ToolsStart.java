package flc.ast.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

import flc.ast.HomeActivity;
import flc.ast.databinding.FragmentToolBinding;
import flc.ast.fragment.ToolFragment;
import standin.StandInServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reaches a tools screen the way the user does: launcher, tools tab, the screen's entry. */
final class ToolsStart {
    static <T extends Activity> ActivityController<T> open(Class<T> screen, Function<FragmentToolBinding, View> entry) {
        StandInServers.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTool.performClick();
        ToolFragment tools = (ToolFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolFragment).findFirst().get();
        entry.apply(tools.mDataBinding).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent);
    }

    static String latestToast() {
        shadowOf(getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
