package app.metadata;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class EmsgMetadataDecoder extends SimpleMetadataDecoder {
    /**
     * Reads the scheme id and value strings, then the duration and id longs. Whatever remains
     * between the read position and the limit is copied out as the payload.
     */
    public static EventMessage parseEventMessage(ParsableByteArray emsgData) {
        String schemeIdUri = emsgData.readNullTerminatedString();
        // getClass() throws NullPointerException on a null string, so a missing field fails here.
        schemeIdUri.getClass();
        String value = emsgData.readNullTerminatedString();
        value.getClass();
        long durationMs = emsgData.readLong();
        long id = emsgData.readLong();
        return new EventMessage(schemeIdUri, value, durationMs, id, Arrays.copyOfRange(emsgData.getData(), emsgData.getPosition(), emsgData.limit()));
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        return new Metadata(parseEventMessage(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit())));
    }
}
