package bridge;

/** A mediation GDT ad whose video events are only logged, under its tag. */
public final class GdtMediaAdBridge {
    public final String tag;

    public GdtMediaAdBridge(String tag) {
        this.tag = tag;
    }
}
