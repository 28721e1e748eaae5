package audio;

/**
 * An audio renderer as its sink listener sees it: the dispatcher of its events.
 */
public class AudioRenderer {

    public final AudioEventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
