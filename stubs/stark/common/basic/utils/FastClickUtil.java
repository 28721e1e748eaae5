// Stand-in for the maker's click guard (not served): a click less than 500 ms after the last
// accepted one counts as a fast click. A new screen starts with a clear guard.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long sLastClickTime;
    private static boolean sClicked;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sClicked && now >= sLastClickTime && now - sLastClickTime < INTERVAL) return true;
        sLastClickTime = now;
        sClicked = true;
        return false;
    }

    public static void reset() {
        sClicked = false;
    }
}
