package com.aliyun.svideosdk.editor.impl;

import com.aliyun.svideosdk.editor.AliyunIVodCompose;

/**
 * Stand-in for the short-video SDK's composer factory.
 */
public class AliyunComposeFactory {
    public static AliyunIVodCompose createAliyunVodCompose() {
        return new Compose();
    }
}
