package gdt;

import com.qq.e.comm.util.AdError;

/** Carries a GDT error to the handler, under key 50006 of a failure event. */
public final class AdErrorHolder {
    public final AdError adError;

    public AdErrorHolder(AdError adError) {
        this.adError = adError;
    }
}
