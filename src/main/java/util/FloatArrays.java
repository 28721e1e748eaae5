package util;

import com.google.common.primitives.Floats;

import java.util.Collection;

public final class FloatArrays {

    /** A new float array holding the numbers in iteration order. */
    public static float[] toFloats(Collection<? extends Number> numbers) {
        return Floats.toArray(numbers);
    }
}
