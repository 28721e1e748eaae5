/*
 * One receiver class serves two roles, and the type given at construction picks which. Type 0
 * handles battery broadcasts: it stores a percent in a static field on JzvdStd, refreshes the
 * player's battery display, and then unregisters the player's battery receiver. Any other type
 * handles connectivity changes: it keeps the player's Wi-Fi flag in step and reacts when Wi-Fi
 * drops during playback.
 */
package app.jzvd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jzvd.JZUtils;

import cn.jzvd.JzvdStd;

public final class JzvdSystemReceiver extends BroadcastReceiver {
    public final int type;
    public final JzvdPlayer jzvd;

    public JzvdSystemReceiver(JzvdPlayer player, int type) {
        this.type = type;
        this.jzvd = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 100);
                    // The raw level is scaled to a percent, for example level 45 with scale 50
                    // gives 4500 / 50 = 90. Integer division drops the fraction, so level 1 with
                    // scale 3 gives 33.
                    JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT = (level * 100) / scale;
                    JzvdStd player = this.jzvd;
                    player.setBatteryLevel();
                    try {
                        // The receiver unregisters itself after the first battery broadcast, so
                        // each registration reads the level once. Any exception from unregistering
                        // is printed and then ignored.
                        player.getContext().unregisterReceiver(player.battertReceiver);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    boolean connected = JZUtils.isWifiConnected(context);
                    JzvdPlayer player = this.jzvd;
                    // The code acts only when the Wi-Fi state differs from the player's stored
                    // flag, so repeated broadcasts with the same state do nothing.
                    if (player.isWifi() != connected) {
                        player.setWifi(connected);
                        // Runs only when Wi-Fi was just lost, mobile play is not confirmed and
                        // the player is playing.
                        if (!connected && !JzvdStd.WIFI_TIP_DIALOG_SHOWED && player.state == JzvdStd.STATE_PLAYING) {
                            player.startButton.performClick();
                            player.showWifiDialog();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
