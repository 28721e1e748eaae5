// Stands in for the GDT ad SDK's banner (com.qq.e.ads.banner2.UnifiedBannerView, not served). No ad
// is loaded here, so it knows no price until a caller gives it one by overriding these members.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    /** -1 while no price is known. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
