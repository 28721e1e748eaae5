/*
 * Decodes ICY stream metadata for ExoPlayer. The buffer is read as UTF-8, or as ISO-8859-1 if that
 * fails, then scanned for key='value'; pairs. The stream title and URL found are returned in one
 * IcyInfo, together with a copy of the raw bytes.
 */
package app.metadata2;

import com.google.common.base.Ascii;

import com.google.common.base.Charsets;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ICY元数据解析器
 */
public final class IcyMetadataDecoder extends SimpleMetadataDecoder {

    /**
     * Key is the shortest text before =' and value the shortest text up to ';, with DOTALL letting
     * both span line breaks; "StreamTitle='A';StreamUrl='b';" yields A and b.
     */
    public static final Pattern STREAM_INFO_PATTERN =
            Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
    private static final String STREAM_KEY_URL = "streamurl";
    private static final String STREAM_KEY_TITLE = "streamtitle";

    public final CharsetDecoder utf8Decoder;
    public final CharsetDecoder latin1Decoder;

    public IcyMetadataDecoder() {
        utf8Decoder = Charsets.UTF_8.newDecoder();
        latin1Decoder = Charsets.ISO_8859_1.newDecoder();
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        String icyString = null;
        try {
            icyString = utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            // The failed UTF-8 attempt has moved the buffer position, so the buffer is rewound
            // before the Latin-1 attempt.
            utf8Decoder.reset();
            buffer.rewind();
            try {
                icyString = latin1Decoder.decode(buffer).toString();
            } catch (CharacterCodingException e2) {
                // undecodable: only the raw bytes are kept
            } finally {
                latin1Decoder.reset();
                buffer.rewind();
            }
        } finally {
            // Runs on every path, leaving both decoders reusable and the buffer at position 0, so
            // the copy below takes every byte up to the limit.
            utf8Decoder.reset();
            buffer.rewind();
        }

        byte[] bytes = new byte[buffer.limit()];
        buffer.get(bytes);

        // When no decoding worked, only the raw bytes are kept and title and URL are null.
        if (icyString == null) {
            return new Metadata(new IcyInfo(bytes, null, null));
        }

        String streamTitle = null;
        String streamUrl = null;
        Matcher matcher = STREAM_INFO_PATTERN.matcher(icyString);
        // Each search resumes at the previous match end; keys compare case-insensitively, other
        // keys are ignored, and a repeated key keeps its last value.
        for (int i = 0; matcher.find(i); i = matcher.end()) {
            String name = matcher.group(1);
            String value = matcher.group(2);

            if (name != null) {
                switch (Ascii.toLowerCase(name)) {
                    case STREAM_KEY_URL:
                        streamUrl = value;
                        break;
                    case STREAM_KEY_TITLE:
                        streamTitle = value;
                        break;
                }
            }
        }

        return new Metadata(new IcyInfo(bytes, streamTitle, streamUrl));
    }
}
