package com.aliyun.svideosdk.common.struct.project;

import java.util.List;

/**
 * Stand-in for the short-video SDK's editing project as the editor holds it.
 */
public class AliyunEditorProject {
    private final List<Filter> animationFilters;

    public AliyunEditorProject(List<Filter> animationFilters) {
        this.animationFilters = animationFilters;
    }

    public List<Filter> getAllAnimationFilters() {
        return animationFilters;
    }
}
