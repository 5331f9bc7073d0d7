package com.aliyun.svideosdk.common.struct.common;

/**
 * Stand-in for the short-video SDK's video clip.
 */
public class AliyunVideoClip extends AliyunClip {
    @Override
    public String getType() {
        return "video";
    }

    public static class Builder {
        private final AliyunVideoClip clip = new AliyunVideoClip();

        public Builder source(String path) {
            clip.source = path;
            return this;
        }

        public Builder startTime(long ms) {
            clip.startTime = ms;
            return this;
        }

        public Builder endTime(long ms) {
            clip.endTime = ms;
            return this;
        }

        public Builder displayMode(VideoDisplayMode mode) {
            clip.displayMode = mode;
            return this;
        }

        public AliyunVideoClip build() {
            return clip;
        }
    }
}
