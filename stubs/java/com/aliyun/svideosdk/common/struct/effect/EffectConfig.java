package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's tunable parameters of an effect; the stand-in renders
 * nothing, so an effect has none to tune.
 */
public class EffectConfig {
}
