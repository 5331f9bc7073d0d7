package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's picture adjustments.
 */
public enum VideoAugmentationType {
    BRIGHTNESS, CONTRAST, SATURATION, SHARPNESS, VIGNETTE
}
