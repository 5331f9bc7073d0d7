package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's shutter transition.
 */
public class TransitionShutter extends TransitionBase {
    @Override
    public String getName() {
        return "shutter";
    }
}
