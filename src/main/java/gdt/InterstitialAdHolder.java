package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** A loaded GDT interstitial, handed to the handler of its loader. */
public final class InterstitialAdHolder extends AdHolder {
    public UnifiedInterstitialAD interstitialAd;
}
