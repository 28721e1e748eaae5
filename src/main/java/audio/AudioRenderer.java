package audio;

/**
 * An audio renderer as its sink listener sees it: the dispatcher of its events.
 */
public class AudioRenderer {

    public final NativeAdQuery eventDispatcher;

    public AudioRenderer(NativeAdQuery eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
