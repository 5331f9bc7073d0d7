package com.telrivo.app.listener;

/**
 * Callbacks for one download: onStart, any number of onProgress calls, then onFinish with a path
 * or onFail with a message.
 */
public interface DownloadListener {
    /**
     * Download started
     */
    void onStart();

    /**
     * Download progress updated
     *
     * @param value
     */
    void onProgress(int value);

    /**
     * Download finished
     *
     * @param path
     */
    void onFinish(String path);

    /**
     * Download failure
     *
     * @param message
     */
    void onFail(String message);
}
