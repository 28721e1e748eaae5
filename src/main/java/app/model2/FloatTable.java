package app.model2;

import util.FloatArrays;

import values.ValueSource;

public abstract class FloatTable {

    /**
     * Filled separately for each instance at construction, from ValueSource.data through
     * FloatArrays.toFloats.
     */
    public final float[] values = FloatArrays.toFloats(ValueSource.data);
}
