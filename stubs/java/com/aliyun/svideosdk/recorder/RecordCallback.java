package com.aliyun.svideosdk.recorder;

import android.graphics.Bitmap;

/**
 * Stand-in for the short-video SDK's recorder callback; the recorder calls it off the main thread.
 */
public interface RecordCallback {
    void onComplete(boolean validClip, long clipDuration);

    void onFinish(String outputPath);

    void onProgress(long duration);

    void onMaxDuration();

    void onError(int errorCode);

    void onInitReady();

    void onPictureDataBack(byte[] data);

    void onPictureBack(Bitmap bitmap);

    void onDrawReady();
}
