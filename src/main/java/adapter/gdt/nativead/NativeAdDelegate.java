package adapter.gdt.nativead;

/** The delegate slot of GdtNativeAd; nothing fills it yet. */
public final class NativeAdDelegate {
}
