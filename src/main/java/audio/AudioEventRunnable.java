package audio;

/**
 * One event posted to the dispatcher's handler. Action 1, the only one, is an audio sink error.
 */
public final class AudioEventRunnable implements Runnable {

    public final AudioEventDispatcher dispatcher;

    public final Exception error;

    public final int action;

    public AudioEventRunnable(AudioEventDispatcher dispatcher, Exception error, int action) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.action = action;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
