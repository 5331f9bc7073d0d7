package com.telrivo.app.aliyun.record;

/**
 * Reports the composed recording (or the photo taken for editing).
 */
public interface OnFinishListener {
    /**
     * @param path      output file
     * @param duration  total length in milliseconds
     * @param ratioMode aspect ratio mode of the recording
     */
    void onComplete(String path, int duration, int ratioMode);
}
