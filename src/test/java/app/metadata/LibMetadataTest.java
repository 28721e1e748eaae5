package app.metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.metadata2.IcyMetadataDecoder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L2: the decoders as ExoPlayer calls them, through MetadataDecoder.decode(MetadataInputBuffer). */
@RunWith(RobolectricTestRunner.class)
public class LibMetadataTest {

    private static Metadata decode(MetadataDecoder decoder, byte[] bytes) {
        MetadataInputBuffer buffer = new MetadataInputBuffer();
        buffer.ensureSpaceForWrite(bytes.length);
        buffer.data.put(bytes);
        buffer.flip();
        return decoder.decode(buffer);
    }

    private static IcyInfo icy(byte[] bytes) {
        return (IcyInfo) decode(new IcyMetadataDecoder(), bytes).get(0);
    }

    @Test
    public void emsgGivesSchemeValueDurationIdAndPayload() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(("urn:scte:scte35:2014:bin" + '\0' + "1" + '\0').getBytes(StandardCharsets.UTF_8));
        data.writeLong(3000);
        data.writeLong(42);
        data.write(new byte[] {1, 2, 3});
        EventMessage message = (EventMessage) decode(new EmsgMetadataDecoder(), out.toByteArray()).get(0);
        assertEquals("urn:scte:scte35:2014:bin", message.schemeIdUri);
        assertEquals("1", message.value);
        assertEquals(3000, message.durationMs);
        assertEquals(42, message.id);
        assertArrayEquals(new byte[] {1, 2, 3}, message.messageData);
    }

    @Test
    public void icyGivesTitleAndUrl() {
        IcyInfo info = icy("StreamTitle='A - B';StreamUrl='';".getBytes(StandardCharsets.UTF_8));
        assertEquals("A - B", info.title);
        assertEquals("", info.url);
        // keys in any case, the last one wins, unknown keys are skipped
        info = icy("streamtitle='A';StreamTitle='B';Other='q';".getBytes(StandardCharsets.UTF_8));
        assertEquals("B", info.title);
        assertNull(info.url);
    }

    @Test
    public void icyReadsUtf8ElseLatin1() {
        assertEquals("Café", icy("StreamTitle='Café';".getBytes(StandardCharsets.UTF_8)).title);
        byte[] latin1 = "StreamTitle='Café';".getBytes(StandardCharsets.ISO_8859_1);
        IcyInfo info = icy(latin1);
        assertEquals("Café", info.title);
        assertArrayEquals(latin1, info.rawMetadata);
    }
}
