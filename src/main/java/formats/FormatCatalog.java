package formats;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;

/**
 * The formats a video can be converted to, in the order the format screen lists them.
 */
public final class FormatCatalog {
    public static final FormatCatalog INSTANCE = new FormatCatalog();

    public List<VideoFormat> getFormats() {
        return Arrays.asList(VideoFormat.values());
    }
}
