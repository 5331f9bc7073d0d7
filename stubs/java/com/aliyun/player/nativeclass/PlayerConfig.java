package com.aliyun.player.nativeclass;

/**
 * Stand-in for the player SDK's playback configuration.
 */
public class PlayerConfig {
    public boolean mClearFrameWhenStop;
    public int mStartBufferDuration = 500;
}
