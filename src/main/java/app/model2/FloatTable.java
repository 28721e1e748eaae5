package app.model2;

import util.AdLogger;

import values.ValueSource;

public abstract class FloatTable {

    /**
     * Filled separately for each instance at construction, from ValueSource.data through
     * AdLogger.toFloats.
     */
    public final float[] values = AdLogger.toFloats(ValueSource.data);
}
