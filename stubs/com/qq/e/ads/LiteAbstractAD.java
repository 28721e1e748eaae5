// Stands in for the GDT ad SDK's ad base (com.qq.e.ads.LiteAbstractAD, not served).
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    /** Whether the loaded ad can still be shown. */
    public abstract boolean isValid();
}
