package gdt;

import com.qq.e.comm.util.AdError;

/** A GDT native ad list being loaded; its handler gets one NativeAdItemHolder per ad. */
public final class NativeAdListHolder extends AdHolder {
    public static void notifyError(NativeAdListHolder holder, AdError adError) {
        holder.sendError(adError);
    }
}
