// Stands in for the mediation SDK's constants (com.bytedance.sdk.openadsdk.mediation.MediationConstant,
// not served): the ready states and the reasons a bid was lost.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }

    public enum BiddingLossReason {
        LOW_PRICE, TIME_OUT, NO_AD, AD_DATA_ERROR, OTHER
    }
}
