// Stands in for the GDT ad SDK's video frame of a native ad (com.qq.e.ads.nativ.MediaView, not served).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
