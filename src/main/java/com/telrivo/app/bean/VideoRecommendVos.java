/*
 * Holds one page of recommended videos as two separate lists of VideoRecommendBean plus a long
 * total, all stored and returned unchanged by plain accessors.
 */
package com.telrivo.app.bean;

import java.util.List;

public class VideoRecommendVos {
    private List<VideoRecommendBean> indexVos;

    /**
     * Nothing here ties total to the size of either list.
     */
    private long total;

    private List<VideoRecommendBean> morePkVos;


    public List<VideoRecommendBean> getIndexVos() {
        return indexVos;
    }

    public void setIndexVos(List<VideoRecommendBean> indexVos) {
        this.indexVos = indexVos;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<VideoRecommendBean> getMorePkVos() {
        return morePkVos;
    }

    public void setMorePkVos(List<VideoRecommendBean> morePkVos) {
        this.morePkVos = morePkVos;
    }
}
