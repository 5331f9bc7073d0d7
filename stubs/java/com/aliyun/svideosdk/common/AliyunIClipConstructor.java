package com.aliyun.svideosdk.common;

/**
 * Stand-in for the short-video SDK's clip list of an editing project (the editor's
 * getSourcePartManager); the app only uses it to tell projects apart.
 */
public interface AliyunIClipConstructor {
}
