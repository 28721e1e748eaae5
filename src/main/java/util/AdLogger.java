package util;

import java.util.Collection;

public final class AdLogger {

    /** A new float array holding the numbers in iteration order. */
    public static float[] toFloats(Collection<? extends Number> numbers) {
        float[] floats = new float[numbers.size()];
        int i = 0;
        for (Number number : numbers) {
            floats[i++] = number.floatValue();
        }
        return floats;
    }
}
