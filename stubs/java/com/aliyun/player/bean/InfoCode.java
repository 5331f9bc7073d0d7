package com.aliyun.player.bean;

/**
 * Stand-in for the player SDK's playback information codes.
 */
public enum InfoCode {
    AutoPlayStart, CacheSuccess, CacheError
}
