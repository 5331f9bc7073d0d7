package com.aliyun.svideosdk.recorder;

/**
 * Stand-in for the short-video SDK's list of recorded clips (durations in ms).
 */
public interface AliyunIClipManager {
    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    /** Total duration of the recorded clips. */
    int getDuration();

    /** Deletes the last clip and its file. */
    void deletePart();

    void deleteAllPart();
}
