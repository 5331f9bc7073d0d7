package com.aliyun.svideosdk.common.struct.effect;

import com.aliyun.svideosdk.common.struct.project.Source;

/**
 * Stand-in for the short-video SDK's filter effect: its resource, its parameters and, for an
 * animated filter, when it runs in the video (ms).
 */
public class EffectFilter {
    private final Source source;
    private EffectConfig effectConfig = new EffectConfig();
    private long startTime;
    private long duration;

    public EffectFilter(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }

    public EffectConfig getEffectConfig() {
        return effectConfig;
    }

    /** Copies this filter's parameters into target. */
    public void copy(EffectFilter target) {
        target.effectConfig = new EffectConfig();
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
