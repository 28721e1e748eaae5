package app.jzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The project's JzvdStd. It lets the system receivers read and keep the Wi-Fi state that JzvdStd
 * holds for its connectivity receiver.
 */
public class JzvdPlayer extends JzvdStd {

    public JzvdPlayer(Context context) {
        super(context);
    }

    public JzvdPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isWifi() {
        return mIsWifi;
    }

    public void setWifi(boolean wifi) {
        mIsWifi = wifi;
    }
}
