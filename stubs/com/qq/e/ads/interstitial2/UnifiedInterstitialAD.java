// Stands in for the GDT ad SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD,
// not served); the project only hands it on.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
