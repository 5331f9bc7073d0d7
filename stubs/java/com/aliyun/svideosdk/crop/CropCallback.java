package com.aliyun.svideosdk.crop;

/**
 * Stand-in for the short-video SDK's crop/transcode callback; called off the main thread.
 */
public interface CropCallback {
    void onProgress(int percent);

    void onError(int code);

    /** @param duration the output's length in ms, 0 when not known */
    void onComplete(long duration);

    void onCancelComplete();
}
