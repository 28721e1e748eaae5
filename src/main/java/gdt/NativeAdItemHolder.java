package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded native ad of a list; eventListener hears its shows and clicks. */
public final class NativeAdItemHolder extends AdHolder {
    public boolean handled;
    public NativeAdEventListener eventListener;
    public NativeUnifiedADData adData;
}
