package com.aliyun.svideosdk.common.struct.common;

/**
 * Stand-in for the short-video SDK's encoding quality levels.
 */
public enum VideoQuality {
    HD
}
