package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's transition between two clips.
 */
public abstract class TransitionBase {
    /** The transition's name as saved in the project. */
    public abstract String getName();
}
