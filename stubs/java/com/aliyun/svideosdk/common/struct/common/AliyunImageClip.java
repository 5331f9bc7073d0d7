package com.aliyun.svideosdk.common.struct.common;

/**
 * Stand-in for the short-video SDK's picture clip, shown for a given duration.
 */
public class AliyunImageClip extends AliyunClip {
    @Override
    public String getType() {
        return "image";
    }

    public static class Builder {
        private final AliyunImageClip clip = new AliyunImageClip();

        public Builder source(String path) {
            clip.source = path;
            return this;
        }

        public Builder duration(long ms) {
            clip.endTime = clip.startTime + ms;
            return this;
        }

        public Builder displayMode(VideoDisplayMode mode) {
            clip.displayMode = mode;
            return this;
        }

        public AliyunImageClip build() {
            return clip;
        }
    }
}
