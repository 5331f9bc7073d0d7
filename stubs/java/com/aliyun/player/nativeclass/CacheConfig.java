package com.aliyun.player.nativeclass;

/**
 * Stand-in for the player SDK's local cache configuration.
 */
public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
