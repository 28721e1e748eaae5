// Stands in for the GDT ad SDK's template (express) ad view (com.qq.e.ads.nativ.NativeExpressADView,
// not served). Nothing is loaded or drawn here: the view holds the bid price it is given and the
// extra information put into its map.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int ecpm = -1;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void setBidECPM(int price) {
        ecpm = price;
    }

    /** -1 while no price is known. */
    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
