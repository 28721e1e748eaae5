package gdt;

/** A GDT native ad list being loaded; its handler gets one NativeAdHolder per ad. */
public final class NativeListHolder extends AdHolder {
}
