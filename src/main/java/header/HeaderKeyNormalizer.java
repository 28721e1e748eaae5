package header;

import com.google.common.base.Ascii;

/**
 * Gives request header names their standard spelling.
 */
public final class HeaderKeyNormalizer {

    private static final String[] STANDARD_NAMES = {
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    /** A standard name in any ASCII case comes back in its standard spelling; others unchanged. */
    public static String normalize(String name) {
        for (String standard : STANDARD_NAMES) {
            if (Ascii.equalsIgnoreCase(standard, name)) {
                return standard;
            }
        }
        return name;
    }
}
