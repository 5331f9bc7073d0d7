package com.aliyun.svideosdk.common.struct.effect;

import com.aliyun.svideosdk.common.struct.project.Source;

/**
 * Stand-in for the short-video SDK's timed effect such as background music: a resource, the part
 * of it used (start, duration), where it goes in the video (stream start, stream duration), all
 * in ms, and its mix weight.
 */
public class EffectBean {
    private Source source;
    private long startTime;
    private long duration;
    private long streamStartTime;
    private long streamDuration;
    private int weight;

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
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

    public long getStreamStartTime() {
        return streamStartTime;
    }

    public void setStreamStartTime(long streamStartTime) {
        this.streamStartTime = streamStartTime;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    public void setStreamDuration(long streamDuration) {
        this.streamDuration = streamDuration;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
