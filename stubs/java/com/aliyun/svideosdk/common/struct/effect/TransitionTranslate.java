package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's translate transition.
 */
public class TransitionTranslate extends TransitionBase {
    @Override
    public String getName() {
        return "translate";
    }
}
