package gdt;

import android.util.SparseArray;

import logging.AdLogger;

public final class AdReporter {
    /** Puts the event code under codeKey and its type marker under typeKey. */
    public static void putEvent(int code, SparseArray event, int codeKey, int typeKey, Class<?> type) {
        event.put(codeKey, code);
        event.put(typeKey, type);
    }

    public static void logValue(String msg, Object value) {
        AdLogger.log(msg + value);
    }
}
