/*
 * A message object assembled through its Builder, carrying the pressed effect's info, its list
 * index and an optional effect config.
 */
package com.telrivo.app.aliyun.editor.msg.body;

import com.aliyun.svideosdk.common.struct.effect.EffectConfig;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;

/**
 * The press on an animation effect began: the effect starts at effectInfo.streamStartTime.
 */
public class LongClickAnimationFilter {
    private EffectInfo effectInfo;
    private int index;
    private EffectConfig effectConfig;

    public EffectInfo getEffectInfo() {
        return effectInfo;
    }

    public int getIndex() {
        return index;
    }

    public EffectConfig getEffectConfig() {
        return effectConfig;
    }

    public static class Builder {
        /**
         * The Builder fills one message and build returns that same instance, so setting fields
         * after build changes the message already handed out; fields not set stay null or 0.
         */
        private final LongClickAnimationFilter msg = new LongClickAnimationFilter();

        public Builder effectInfo(EffectInfo effectInfo) {
            msg.effectInfo = effectInfo;
            return this;
        }

        public Builder index(int index) {
            msg.index = index;
            return this;
        }

        public Builder effectConfig(EffectConfig effectConfig) {
            msg.effectConfig = effectConfig;
            return this;
        }

        public LongClickAnimationFilter build() {
            return msg;
        }
    }
}
