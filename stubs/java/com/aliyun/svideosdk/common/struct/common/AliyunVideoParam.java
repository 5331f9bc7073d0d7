package com.aliyun.svideosdk.common.struct.common;

import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

/**
 * Stand-in for the short-video SDK's output settings of an editing project.
 */
public class AliyunVideoParam {
    private int frameRate;
    private int gop;
    private int crf;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;
    private VideoDisplayMode scaleMode;
    private float scaleRate;
    private int outputWidth;
    private int outputHeight;

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getCrf() {
        return crf;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public static class Builder {
        private final AliyunVideoParam param = new AliyunVideoParam();

        public Builder frameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder gop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder crf(int crf) {
            param.crf = crf;
            return this;
        }

        public Builder videoQuality(VideoQuality quality) {
            param.videoQuality = quality;
            return this;
        }

        public Builder videoCodec(VideoCodecs codec) {
            param.videoCodec = codec;
            return this;
        }

        public Builder scaleMode(VideoDisplayMode mode) {
            param.scaleMode = mode;
            return this;
        }

        public Builder scaleRate(float rate) {
            param.scaleRate = rate;
            return this;
        }

        public Builder outputWidth(int width) {
            param.outputWidth = width;
            return this;
        }

        public Builder outputHeight(int height) {
            param.outputHeight = height;
            return this;
        }

        public AliyunVideoParam build() {
            return param;
        }
    }
}
