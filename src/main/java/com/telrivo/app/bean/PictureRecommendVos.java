/*
 * Wraps a list of PictureRecommendBean items with a total that, unlike the other wrappers here, is
 * kept as a String, so callers must parse it before doing arithmetic.
 */
package com.telrivo.app.bean;

import java.util.List;

public class PictureRecommendVos {

    private List<PictureRecommendBean> communityVos;
    private String total;

    public List<PictureRecommendBean> getCommunityVos() {
        return communityVos;
    }

    public void setCommunityVos(List<PictureRecommendBean> communityVos) {
        this.communityVos = communityVos;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
