// Stands in for the maker's step-counter module bean (com.stark.stepcounter.lib.StepSportInfo, not served):
// the figures derived from one step count.
package com.stark.stepcounter.lib;

public class StepSportInfo {
    // metres per step, seconds per step and kilocalories per step of an average walk
    private static final double STRIDE = 0.7, SECONDS_PER_STEP = 0.5, KCAL_PER_STEP = 0.04;

    public int stepCount;
    // metres
    public int distance;
    // seconds
    public long duration;
    // kilocalories
    public int calorie;

    public StepSportInfo(int stepCount) {
        this.stepCount = stepCount;
        distance = (int) Math.round(stepCount * STRIDE);
        duration = Math.round(stepCount * SECONDS_PER_STEP);
        calorie = (int) Math.round(stepCount * KCAL_PER_STEP);
    }
}
