// Stands in for the GDT ad SDK's video play options (com.qq.e.ads.cfg.VideoOption, not served).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
