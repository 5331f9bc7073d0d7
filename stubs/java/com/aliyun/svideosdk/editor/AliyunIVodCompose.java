package com.aliyun.svideosdk.editor;

import android.content.Context;

/**
 * Stand-in for the short-video SDK's composer, which renders a saved project into a video file.
 */
public interface AliyunIVodCompose {
    void init(Context context);

    /** Starts composing in the background; 0 when started, negative when not. */
    int compose(String projectPath, String outputPath, AliyunIComposeCallBack callback);

    void cancelCompose();

    void release();
}
