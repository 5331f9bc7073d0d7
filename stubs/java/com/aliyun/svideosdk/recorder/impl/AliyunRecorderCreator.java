package com.aliyun.svideosdk.recorder.impl;

import android.content.Context;

import com.aliyun.svideosdk.recorder.AliyunIRecorder;

/**
 * Stand-in for the short-video SDK's recorder factory.
 */
public class AliyunRecorderCreator {
    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder();
    }
}
