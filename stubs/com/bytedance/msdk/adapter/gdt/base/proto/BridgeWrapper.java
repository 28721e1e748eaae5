// Stands in for the mediation SDK's bridge helper
// (com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper, not served).
package com.bytedance.msdk.adapter.gdt.base.proto;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.function.Function;

public class BridgeWrapper {
    /**
     * Reads a host object by key: a Bridge answers from its values, a Function is used as it is,
     * anything else (or null) gives null.
     */
    public static Function<Integer, Object> covertToFunction(Object host) {
        if (host instanceof Bridge) {
            Bridge bridge = (Bridge) host;
            return key -> bridge.values().objectValue(key, Object.class);
        }
        return host instanceof Function ? (Function<Integer, Object>) host : null;
    }
}
