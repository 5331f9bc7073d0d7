package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's circle transition.
 */
public class TransitionCircle extends TransitionBase {
    @Override
    public String getName() {
        return "circle";
    }
}
