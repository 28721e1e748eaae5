// Stands in for the mediation SDK's call channel (com.bykv.vk.openvk.api.proto.Bridge, not served): a
// function code with its arguments in, a value of the asked type out.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    Object call(int functionId, ValueSet values, Class returnType);

    ValueSet values();
}
