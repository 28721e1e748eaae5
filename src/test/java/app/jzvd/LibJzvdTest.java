package app.jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Surface;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.listeners.MultiClickListener;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** L7: the player's battery and connectivity receivers and its clarity switch, on the served Jzvd. */
@RunWith(RobolectricTestRunner.class)
public class LibJzvdTest {

    /** A media engine that plays nothing and stands at 1234 ms. */
    public static class NoMedia extends JZMediaInterface {
        public NoMedia(Jzvd jzvd) { super(jzvd); }
        @Override public void start() { }
        @Override public void prepare() { }
        @Override public void pause() { }
        @Override public boolean isPlaying() { return false; }
        @Override public void seekTo(long time) { }
        @Override public void release() { }
        @Override public long getCurrentPosition() { return 1234; }
        @Override public long getDuration() { return 0; }
        @Override public void setVolume(float left, float right) { }
        @Override public void setSpeed(float speed) { }
        @Override public void setSurface(Surface surface) { }
        @Override public void onSurfaceTextureAvailable(SurfaceTexture s, int w, int h) { }
        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture s, int w, int h) { }
        @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture s) { return true; }
        @Override public void onSurfaceTextureUpdated(SurfaceTexture s) { }
    }

    private static JzvdPlayer playing(JZDataSource source) {
        JzvdPlayer player = new JzvdPlayer(Robolectric.buildActivity(Activity.class).setup().get());
        player.setUp(source, Jzvd.SCREEN_NORMAL, NoMedia.class);
        player.mediaInterface = new NoMedia(player);
        player.state = Jzvd.STATE_PLAYING;
        return player;
    }

    @Test
    public void batteryLevelIsKeptAndTheReceiverLetGo() {
        JzvdPlayer player = playing(new JZDataSource("http://x/a.mp4", "A"));
        Context context = player.getContext();
        context.registerReceiver(player.battertReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        JzvdSystemReceiver receiver = new JzvdSystemReceiver(player, 0);
        receiver.onReceive(context, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        assertEquals(90, JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT);
        assertThrows(IllegalArgumentException.class, () -> context.unregisterReceiver(player.battertReceiver));
        receiver.onReceive(context, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45));
        assertEquals(45, JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT);
    }

    @Test
    public void losingWifiWhilePlayingPausesAndAsksOnce() {
        JzvdPlayer player = playing(new JZDataSource("http://x/a.mp4", "A"));
        Context context = player.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        player.setWifi(true);
        JzvdSystemReceiver receiver = new JzvdSystemReceiver(player, 1);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(player.isWifi());
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // the same state again changes nothing
        ShadowAlertDialog.reset();
        player.state = Jzvd.STATE_PLAYING;
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void clarityTapSwitchesTheSourceAndMarksIt() {
        LinkedHashMap<String, Object> urls = new LinkedHashMap<>();
        urls.put("SD", "http://x/sd.mp4");
        urls.put("HD", "http://x/hd.mp4");
        JZDataSource source = new JZDataSource(urls, "Film");
        JzvdPlayer player = playing(source);
        LinearLayout list = new LinearLayout(player.getContext());
        for (String key : urls.keySet()) {
            TextView item = new TextView(player.getContext());
            item.setTag(list.getChildCount());
            list.addView(item);
        }
        new MultiClickListener(4, player, list).onClick(list.getChildAt(1));
        assertSame(source, player.jzDataSource);
        assertEquals(1, source.currentUrlIndex);
        assertEquals(1234, player.seekToInAdvance);
        assertEquals("HD", player.clarity.getText().toString());
        assertEquals("Film", player.titleTextView.getText().toString());
        assertEquals(Color.parseColor("#fff85959"), ((TextView) list.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(0)).getCurrentTextColor());
    }
}
