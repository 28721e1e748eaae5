package gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;

/** A GDT banner being loaded. adHolder is the loaded banner, set when it arrives. */
public final class BannerAdLoader extends AdHolder {
    public UnifiedBannerView bannerView;
    public BannerCpmHolder adHolder;
}
