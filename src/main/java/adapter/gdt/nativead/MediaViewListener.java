package adapter.gdt.nativead;

import com.qq.e.ads.nativ.NativeADMediaListener;

/** The video listener slot of GdtUnifiedNativeAd's MediaView; nothing fills it yet. */
public abstract class MediaViewListener implements NativeADMediaListener {
}
