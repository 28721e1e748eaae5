package app.metadata;

import decoding.AdLogger;

import buffers.SampleBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import parsing.AppState;

public final class EmsgMetadataDecoder extends AdLogger {
    /**
     * Reads the scheme id and value strings, then the duration and id longs. Whatever remains
     * between start and end is copied out as the payload.
     */
    public static EventMessage parseEventMessage(AppState appState) {
        String schemeIdUri = appState.readString();
        // getClass() throws NullPointerException on a null string, so a missing field fails here.
        schemeIdUri.getClass();
        String value = appState.readString();
        value.getClass();
        long durationMs = appState.readLong();
        long id = appState.readLong();
        return new EventMessage(schemeIdUri, value, durationMs, id, Arrays.copyOfRange((byte[]) appState.data, appState.start, appState.end));
    }

    @Override
    public final Metadata decode(SampleBuffer inputBuffer, ByteBuffer byteBuffer) {
        return new Metadata(parseEventMessage(new AppState(byteBuffer.array(), byteBuffer.limit())));
    }
}
