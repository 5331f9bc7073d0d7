package com.aliyun.svideosdk.common.struct.effect;

/**
 * Stand-in for the short-video SDK's voice effects.
 */
public enum AudioEffectType {
    EFFECT_TYPE_DEFAULT, EFFECT_TYPE_LOLITA, EFFECT_TYPE_BOY, EFFECT_TYPE_ECHO, EFFECT_TYPE_REVERB,
    EFFECT_TYPE_MINION, EFFECT_TYPE_ROBOT
}
