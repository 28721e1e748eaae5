package app.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.adapter.listeners.MultiClickListener;

import cn.jzvd.JzvdStd;

/**
 * The project's JzvdStd. Its battery and Wi-Fi receivers are JzvdSystemReceivers, which read and
 * keep the Wi-Fi state that JzvdStd holds, and its clarity items switch the source through
 * MultiClickListener type 4.
 */
public class JzvdPlayer extends JzvdStd {

    {
        battertReceiver = new JzvdSystemReceiver(this, 0);
        wifiReceiver = new JzvdSystemReceiver(this, 1);
    }

    public JzvdPlayer(Context context) {
        super(context);
    }

    public JzvdPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clickClarity() {
        super.clickClarity();
        LinearLayout list = (LinearLayout) clarityPopWindow.getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setOnClickListener(new MultiClickListener(4, this, list));
        }
    }

    public boolean isWifi() {
        return mIsWifi;
    }

    public void setWifi(boolean wifi) {
        mIsWifi = wifi;
    }
}
