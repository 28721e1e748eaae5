package stepcounter;

import androidx.annotation.NonNull;

import com.stark.stepcounter.lib.StepSportInfo;

/**
 * Receives the step counter's figures each time the count changes.
 */
public interface StepListener {
    void onStepChanged(@NonNull StepSportInfo stepSportInfo);
}
