// Stands in for the GDT ad SDK's ad data interface (com.qq.e.comm.pi.LADI, not served): the extra
// information the ad network attaches to a loaded ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    Map<String, Object> getExtraInfo();
}
