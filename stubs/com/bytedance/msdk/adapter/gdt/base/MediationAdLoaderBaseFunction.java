// Stands in for the mediation SDK's adapter loader base
// (com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction, not served): the slot's bidding
// mode, and where an adapter reports its load result. The host overrides these members to set the
// mode and hear the result.
package com.bytedance.msdk.adapter.gdt.base;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import java.util.function.Function;

public class MediationAdLoaderBaseFunction {
    private volatile boolean notifyFail;

    public boolean isClientBidding() {
        return false;
    }

    public boolean isMultiBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public void notifyAdSuccess(MediationBaseAdBridge ad, Function<SparseArray<Object>, Object> gmAd) {
    }

    public void notifyAdFailed(int code, String msg) {
        notifyFail = true;
    }

    /** Whether a load failure has been reported. */
    public boolean hasNotifyFail() {
        return notifyFail;
    }
}
