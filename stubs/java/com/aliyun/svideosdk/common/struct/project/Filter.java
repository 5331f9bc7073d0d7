package com.aliyun.svideosdk.common.struct.project;

/**
 * Stand-in for the short-video SDK's filter entry of an editing project.
 */
public class Filter {
    private final Source source;

    public Filter(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }
}
