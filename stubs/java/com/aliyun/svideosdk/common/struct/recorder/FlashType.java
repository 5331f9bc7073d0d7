package com.aliyun.svideosdk.common.struct.recorder;

/**
 * Stand-in for the short-video SDK's flash modes.
 */
public enum FlashType {
    ON, OFF, TORCH
}
