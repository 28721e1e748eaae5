// Stand-in for the maker's time helper (not served): dates and durations as text.
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** The current time in the given pattern, e.g. "yyyy-MM-dd". */
    public static String timeByPattern(String pattern) {
        return timeByPattern(System.currentTimeMillis(), pattern);
    }

    /** The given time (ms since the epoch) in the given pattern. */
    public static String timeByPattern(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** A duration in ms as minutes and seconds, "mm:ss". */
    public static String getMmss(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
