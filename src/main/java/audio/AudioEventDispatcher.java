package audio;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/**
 * Hands an audio renderer's events to its listener on the listener's handler.
 */
public final class AudioEventDispatcher {

    public final Handler handler;

    public final AudioRendererEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
