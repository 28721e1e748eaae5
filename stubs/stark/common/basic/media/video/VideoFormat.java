// Stand-in for the maker's video format list (not served): the containers a video can be
// converted to, each with its file suffix.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"), MOV(".mov"), MKV(".mkv"), AVI(".avi"), FLV(".flv"), WMV(".wmv"), TGP(".3gp"), WEBM(".webm");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The file suffix with its dot, e.g. ".mp4". */
    public String getSuffix() {
        return suffix;
    }
}
