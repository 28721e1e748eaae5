package logging;

import android.util.Log;

/** Debug log of the ad code. */
public final class AdLogger {
    public static void log(String msg) {
        Log.d("AdLogger", msg);
    }
}
