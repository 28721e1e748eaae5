package gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/** A GDT banner being loaded. adHolder is the loaded banner, set when it arrives. */
public final class BannerAdLoader extends AdHolder {
    public UnifiedBannerView bannerView;
    public BannerCpmHolder adHolder;

    public static void notifyError(BannerAdLoader loader, AdError adError) {
        loader.sendError(adError);
    }
}
