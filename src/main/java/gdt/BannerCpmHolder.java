package gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;

/** A loaded GDT banner, handed to the handler of its loader. */
public final class BannerCpmHolder extends AdHolder {
    public UnifiedBannerView bannerView;
}
