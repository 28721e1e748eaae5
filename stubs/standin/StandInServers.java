// Starts the stand-in servers of stubs/ (the app's servers are not served) on free loopback ports
// and points the app's server hosts at them through system properties.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StandInServers {
    private static boolean started;

    /** Idempotent. The resource server answers the hosts api.resource.example and api.example. */
    public static synchronized void start() {
        if (started) return;
        try {
            System.setProperty("standin.api.base", "http://127.0.0.1:" + ResourceServer.start());
            System.setProperty("standin.translate.base", TranslateServer.start());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }
}
