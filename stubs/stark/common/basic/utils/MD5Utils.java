// Stands in for the maker's MD5 helper (stark.common.basic.utils.MD5Utils, not served).
package stark.common.basic.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class MD5Utils {
    /** The MD5 of the UTF-8 bytes of str as 32 lower-case hex digits. */
    public static String strToMd5By32(String str) {
        return EncryptUtils.encryptMD5ToString(str.getBytes(StandardCharsets.UTF_8)).toLowerCase(Locale.ROOT);
    }
}
