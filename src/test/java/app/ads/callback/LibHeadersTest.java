/*
 * Checks the header map that AdCallbackAdapter builds from a user agent, a session and a sequence
 * number, read back through its target's context. Names are set in standard case, a repeated name
 * collects its values in order, a line with no colon is dropped, a value is split at the first
 * colon and trimmed, and addEntry trims both the name and the value.
 */
package app.ads.callback;

import static org.junit.Assert.*;

import app.translate.ActionDispatcher;

import java.util.Arrays;

import org.junit.Test;

/** Request headers built by AdCallbackAdapter(userAgent, session, cSeq). */
public class LibHeadersTest {

    private static String headers(AdCallbackAdapter adapter) {
        return ((ActionDispatcher) adapter.target).context.toString();
    }

    @Test
    public void userAgentCSeqSessionInOrder() {
        assertEquals("{User-Agent=[ExoPlayerLib/2.19.1], CSeq=[3], Session=[A1B2]}", headers(new AdCallbackAdapter("ExoPlayerLib/2.19.1", "A1B2", 3)));
        // A null session leaves out the Session header; when present it comes after CSeq.
        assertEquals("{User-Agent=[UA], CSeq=[1]}", headers(new AdCallbackAdapter("UA", null, 1)));
    }

    @Test
    public void standardNamesAndValuesInOrder() {
        AdCallbackAdapter adapter = new AdCallbackAdapter("UA", null, 3);
        adapter.addEntries(Arrays.asList("content-length: 10", "cseq:4", "NoColon", "X-Foo:  a:b", "Empty:"));
        adapter.addEntry(" www-authenticate ", " Basic ");
        assertEquals("{User-Agent=[UA], CSeq=[3, 4], Content-Length=[10], X-Foo=[a:b], Empty=[], WWW-Authenticate=[Basic]}", headers(adapter));
    }
}
