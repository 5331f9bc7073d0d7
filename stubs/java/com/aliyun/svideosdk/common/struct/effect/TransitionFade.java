package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's fade transition.
 */
public class TransitionFade extends TransitionBase {
    @Override
    public String getName() {
        return "fade";
    }
}
