// Stands in for the GDT ad SDK's splash ad (com.qq.e.ads.splash.SplashAD, not served). Ads are not
// loaded here: an instance holds no ad until a caller gives it one by overriding these members.
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;
import java.util.Map;

public class SplashAD extends LiteAbstractAD {
    @Override
    public boolean isValid() {
        return false;
    }

    /** The picture of the ad to show while it zooms out; none without a shown ad. */
    public Bitmap getZoomOutBitmap() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
