// Stands in for the mediation SDK's adapter log (com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog,
// not served).
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
