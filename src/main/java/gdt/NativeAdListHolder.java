package gdt;

/** A GDT native ad list being loaded; its handler gets one NativeAdItemHolder per ad. */
public final class NativeAdListHolder extends AdHolder {
}
