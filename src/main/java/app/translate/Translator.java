package app.translate;

import androidx.lifecycle.LifecycleOwner;

import result.ResultCallback;

import stark.common.other.LanCode;

public interface Translator {
    /**
     * Translates str from lanCode to lanCode2 and reports through resultCallback.
     */
    void translate(LifecycleOwner lifecycleOwner, String str, LanCode lanCode, LanCode lanCode2, ResultCallback resultCallback);
}
