package com.aliyun.svideosdk.common;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;

/**
 * Stand-in for the short-video SDK's clip list of an editing project (the editor's
 * getSourcePartManager); the app uses it to tell projects apart and to replace a clip (applied by
 * the editor's applySourceChange).
 */
public interface AliyunIClipConstructor {
    void updateMediaClip(int index, AliyunClip clip);
}
