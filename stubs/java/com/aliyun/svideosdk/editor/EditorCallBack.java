package com.aliyun.svideosdk.editor;

/**
 * Stand-in for the short-video SDK's editor preview callback; called off the main thread.
 */
public interface EditorCallBack {
    /** The preview reached the end of the project. */
    void onEnd(int state);

    void onError(int errorCode);
}
