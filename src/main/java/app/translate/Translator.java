package app.translate;

import androidx.lifecycle.LifecycleOwner;

import result.ResultCallback;

import stark.common.other.LanCode;

public interface Translator {
    /**
     * Translates text from one language to another and reports through resultCallback.
     */
    void translate(LifecycleOwner lifecycleOwner, String text, LanCode from, LanCode to, ResultCallback resultCallback);
}
