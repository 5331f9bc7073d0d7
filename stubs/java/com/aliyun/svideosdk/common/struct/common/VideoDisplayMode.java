package com.aliyun.svideosdk.common.struct.common;

/**
 * Stand-in for the short-video SDK's display modes (SCALE: fit the picture inside the frame).
 */
public enum VideoDisplayMode {
    SCALE
}
