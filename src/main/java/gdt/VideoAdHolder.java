package gdt;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded native video ad; callback hears its video. */
public final class VideoAdHolder extends AdHolder {
    public boolean released;
    public NativeADMediaListener callback;
    public NativeUnifiedADData adData;
}
