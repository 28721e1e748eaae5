/*
 * Drives JzvdPlayer's broadcast receivers and its clarity popup under Robolectric. The playing
 * helper builds a player on a fresh activity, sets it up with NoMedia and forces STATE_PLAYING, so
 * each test starts mid-playback without real media. One test checks that the battery receiver
 * computes a percentage and that losing Wi-Fi while playing pauses playback with a dialog. The
 * other taps a clarity item and checks the source index, the saved position and the highlight
 * colours.
 */
package app.jzvd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.net.*;
import android.os.Looper;
import android.widget.*;

import app.adapter.listeners.MultiClickListener;

import cn.jzvd.*;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The player's battery and connectivity receivers and its clarity switch, on the served Jzvd. */
@RunWith(RobolectricTestRunner.class)
public class LibJzvdTest {

    /** Plays nothing and stands at 1234 ms. */
    public static class NoMedia extends JZMediaSystem {
        public NoMedia(Jzvd jzvd) { super(jzvd); }
        @Override public void pause() { }
        /**
         * This fixed position is the value the clarity test expects to find copied into
         * seekToInAdvance.
         */
        @Override public long getCurrentPosition() { return 1234; }
    }

    private static JzvdPlayer playing(JZDataSource source) {
        JzvdPlayer player = new JzvdPlayer(Robolectric.buildActivity(Activity.class).setup().get());
        player.setUp(source, Jzvd.SCREEN_NORMAL, NoMedia.class);
        // setUp receives the media class, but the instance is replaced straight after, so the
        // player holds a NoMedia whose pause does nothing.
        player.mediaInterface = new NoMedia(player);
        player.state = Jzvd.STATE_PLAYING;
        return player;
    }

    @Test
    public void batteryAndWifiLoss() {
        JzvdPlayer player = playing(new JZDataSource("http://x/a.mp4", "A"));
        Context context = player.getContext();
        // the player registers its battery receiver, a JzvdSystemReceiver, when it shows the time
        JzvdStd.LAST_GET_BATTERYLEVEL_TIME = 0;
        player.setSystemTimeAndBattery();
        assertTrue(player.battertReceiver instanceof JzvdSystemReceiver);
        // A level of 45 on a scale of 50 gives 45 * 100 / 50 = 90 percent. The receiver stores
        // this in a static field once the main looper runs the broadcast.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT);
        // Unregistering throws IllegalArgumentException, which shows the receiver is no longer
        // registered with this context after it handled the broadcast.
        assertThrows(IllegalArgumentException.class, () -> context.unregisterReceiver(player.battertReceiver));
        // losing Wi-Fi while playing pauses and asks
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The static flag is cleared so that the outcome does not depend on an earlier test having
        // set it. The active network was set to a connected mobile one just above.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        player.setWifi(true);
        ((JzvdSystemReceiver) player.wifiReceiver).onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void clarityTapSwitchesTheSourceAndMarksIt() {
        LinkedHashMap<String, Object> urls = new LinkedHashMap<>();
        urls.put("SD", "http://x/sd.mp4");
        urls.put("HD", "http://x/hd.mp4");
        JzvdPlayer player = playing(new JZDataSource(urls, "Film"));
        // a tap on the clarity button opens the popup, whose items carry type 4
        player.clarity.performClick();
        LinearLayout list = (LinearLayout) player.clarityPopWindow.getContentView();
        assertTrue(shadowOf(list.getChildAt(1)).getOnClickListener() instanceof MultiClickListener);
        // Choosing HD moves currentUrlIndex to 1 and saves NoMedia's position of 1234 as
        // seekToInAdvance. It also relabels the button and colours the chosen item #fff85959,
        // while the other item stays white.
        list.getChildAt(1).performClick();
        assertEquals(1, player.jzDataSource.currentUrlIndex);
        assertEquals(1234, player.seekToInAdvance);
        assertEquals("HD Film", player.clarity.getText() + " " + player.titleTextView.getText());
        assertEquals(Color.parseColor("#fff85959"), ((TextView) list.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(0)).getCurrentTextColor());
    }
}
