package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** A GDT interstitial being loaded. adHolder is the loaded ad, set when it arrives. */
public final class InterstitialHolder extends AdHolder {
    public UnifiedInterstitialAD interstitialAd;
    public InterstitialAdHolder adHolder;
}
