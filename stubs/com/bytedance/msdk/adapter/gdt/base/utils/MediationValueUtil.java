// Stands in for the mediation SDK's value helpers
// (com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil, not served).
package com.bytedance.msdk.adapter.gdt.base.utils;

public class MediationValueUtil {
    /** The value when it is of the given type, otherwise def. */
    public static <T> T objectValue(Object value, Class<T> type, T def) {
        return type.isInstance(value) ? type.cast(value) : def;
    }

    /** The answer when a function has none: false or zero for a boolean or number type, else null. */
    public static Object checkClassType(Class type) {
        if (type == Boolean.class || type == boolean.class) {
            return false;
        }
        if (type == Integer.class || type == int.class) {
            return 0;
        }
        if (type == Long.class || type == long.class) {
            return 0L;
        }
        if (type == Double.class || type == double.class) {
            return 0.0;
        }
        if (type == Float.class || type == float.class) {
            return 0f;
        }
        return null;
    }
}
