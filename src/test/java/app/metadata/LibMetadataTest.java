/*
 * Runs ExoPlayer's emsg decoder and IcyMetadataDecoder along the same path ExoPlayer uses. The
 * bytes go into a MetadataInputBuffer, the decoder returns a Metadata, and the first entry is
 * read. The ICY cases cover key matching, missing keys and text that is not valid UTF-8.
 */
package app.metadata;

import static org.junit.Assert.*;

import app.metadata2.IcyMetadataDecoder;

import com.google.android.exoplayer2.metadata.*;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The metadata decoders as ExoPlayer calls them. */
@RunWith(RobolectricTestRunner.class)
public class LibMetadataTest {

    private static Metadata.Entry decode(MetadataDecoder decoder, byte[] bytes) {
        MetadataInputBuffer buffer = new MetadataInputBuffer();
        // ensureSpaceForWrite allocates data before the put. flip then sets the limit to the
        // written length, so the decoder reads exactly these bytes.
        buffer.ensureSpaceForWrite(bytes.length);
        buffer.data.put(bytes).flip();
        return decoder.decode(buffer).get(0);
    }

    private static IcyInfo icy(String text, java.nio.charset.Charset charset) {
        return (IcyInfo) decode(new IcyMetadataDecoder(), text.getBytes(charset));
    }

    @Test
    public void emsg() {
        // The scheme URI and the value are null-terminated strings, followed by two 8-byte longs
        // (duration and id) and the message data: 27 + 16 + 3 = 46 bytes.
        ByteBuffer bytes = ByteBuffer.allocate(46).put("urn:scte:scte35:2014:bin\0001\0".getBytes(StandardCharsets.UTF_8));
        bytes.putLong(3000).putLong(42).put(new byte[] {1, 2, 3});
        EventMessage message = (EventMessage) decode(new EmsgMetadataDecoder(), bytes.array());
        assertEquals("urn:scte:scte35:2014:bin/1/3000/42", message.schemeIdUri + "/" + message.value + "/" + message.durationMs + "/" + message.id);
        assertArrayEquals(new byte[] {1, 2, 3}, message.messageData);
    }

    @Test
    public void icyTitleAndUrl() {
        IcyInfo info = icy("StreamTitle='A - B';StreamUrl='';", StandardCharsets.UTF_8);
        assertEquals("A - B", info.title);
        assertEquals("", info.url);
        // Only the exact-case StreamTitle key is matched, so lowercase streamtitle is ignored, B
        // is taken and Other is skipped. An absent StreamUrl leaves url null, whereas the empty
        // quoted value above gave the empty string.
        info = icy("streamtitle='A';StreamTitle='B';Other='q';", StandardCharsets.UTF_8);
        assertEquals("B", info.title);
        assertNull(info.url);
    }

    @Test
    public void icyFallsBackToLatin1() {
        // In ISO-8859-1 the é is a single byte that is not valid UTF-8, so the decoder falls back
        // to Latin-1. rawMetadata keeps all 19 original bytes.
        IcyInfo latin1 = icy("StreamTitle='Café';", StandardCharsets.ISO_8859_1);
        assertEquals("Café", latin1.title);
        assertEquals(19, latin1.rawMetadata.length);
    }
}
