package com.aliyun.svideosdk.editor;

/**
 * Stand-in for the short-video SDK's compose callback; called off the main thread.
 */
public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
