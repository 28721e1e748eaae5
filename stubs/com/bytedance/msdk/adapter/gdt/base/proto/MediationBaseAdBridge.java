// Stands in for the mediation SDK's adapter ad base
// (com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge, not served). mGMAd is the host's
// callback: it hears the ad's events as SparseArrays. The host asks the ad through applyFunction or
// call; without an answer the result is checkClassType's.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;

import java.util.function.Function;

public class MediationBaseAdBridge implements Bridge {
    public Function<SparseArray<Object>, Object> mGMAd;
    protected int rewardAmount;
    protected String rewardName;
    private double cpm;
    private String cpmLevel;

    public MediationBaseAdBridge(Function<SparseArray<Object>, Object> gmAd) {
        mGMAd = gmAd;
    }

    public Object applyFunction(int functionId, SparseArray args, Class returnType) {
        return MediationValueUtil.checkClassType(returnType);
    }

    @Override
    public Object call(int functionId, ValueSet values, Class returnType) {
        return MediationValueUtil.checkClassType(returnType);
    }

    @Override
    public ValueSet values() {
        return null;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    public String getCpmLevel() {
        return cpmLevel;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
