package com.aliyun.svideosdk.common.struct.encoder;

/**
 * Stand-in for the short-video SDK's video encoders.
 */
public enum VideoCodecs {
    H264_HARDWARE
}
