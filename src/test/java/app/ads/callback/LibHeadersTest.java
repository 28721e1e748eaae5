package app.ads.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.translate.ActionDispatcher;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** L3: request headers built by AdCallbackAdapter(userAgent, session, cSeq). */
public class LibHeadersTest {

    private static Map<String, ?> headers(AdCallbackAdapter adapter) {
        return (Map<String, ?>) ((ActionDispatcher) adapter.target).context;
    }

    @Test
    public void userAgentCSeqAndSessionInThatOrder() {
        AdCallbackAdapter adapter = new AdCallbackAdapter("ExoPlayerLib/2.19.1", "A1B2", 3);
        assertEquals("{User-Agent=[ExoPlayerLib/2.19.1], CSeq=[3], Session=[A1B2]}", headers(adapter).toString());
        assertFalse(headers(new AdCallbackAdapter("ExoPlayerLib/2.19.1", null, 1)).containsKey("Session"));
    }

    @Test
    public void namesGetTheirStandardSpellingAndValuesKeepTheirOrder() {
        AdCallbackAdapter adapter = new AdCallbackAdapter("UA", null, 3);
        adapter.addEntries(Arrays.asList("content-length: 10", "cseq:4", "NoColon", "X-Foo:  a:b", "Empty:"));
        adapter.addEntry(" www-authenticate ", " Basic ");
        assertEquals("{User-Agent=[UA], CSeq=[3, 4], Content-Length=[10], X-Foo=[a:b], Empty=[], WWW-Authenticate=[Basic]}",
                headers(adapter).toString());
        assertEquals(Arrays.asList(""), headers(adapter).get("Empty"));
    }
}
