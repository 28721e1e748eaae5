package gdt;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded native ad; dispatcher hears its video. */
public final class NativeAdHolder extends AdHolder {
    public boolean handled;
    public NativeADMediaListener dispatcher;
    public NativeUnifiedADData adData;
}
