package values;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared table of values that each FloatTable copies when it is made.
 */
public final class ValueSource {
    public static final List<Float> data = new ArrayList<>();
}
