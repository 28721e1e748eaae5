// Stands in for the mediation SDK's argument set (com.bykv.vk.openvk.api.proto.ValueSet, not served):
// values under integer keys.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class ValueSet {
    private final SparseArray<Object> values;

    public ValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    /** The value under key when it is of the given type, otherwise null. */
    public <T> T objectValue(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
