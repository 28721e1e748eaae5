// Stand-in for the maker's progress converter (not served): maps a slider position onto a value
// range, linearly.
package stark.common.basic.utils;

public class ProgressConvertUtil {
    /** progress 0 gives min, maxProgress gives max. */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
