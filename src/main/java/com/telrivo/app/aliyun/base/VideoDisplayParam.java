package com.telrivo.app.aliyun.base;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

/**
 * How a recorded video is shown when played back: scale mode, default SCALE.
 */
public class VideoDisplayParam {
    private VideoDisplayMode scaleMode;

    private VideoDisplayParam(Builder builder) {
        scaleMode = builder.scaleMode;
    }

    public static class Builder {
        private VideoDisplayMode scaleMode = VideoDisplayMode.SCALE;

        public VideoDisplayParam build() {
            return new VideoDisplayParam(this);
        }
    }
}
