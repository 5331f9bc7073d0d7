/*
 * Pairs one list of FavoriteBean items with a separate totalCount, and the two are set
 * independently, so totalCount need not equal the list's size.
 */
package com.telrivo.app.bean;

import java.util.List;

public class MyFavoriteVo {

    private List<FavoriteBean> favoriteVos;
    private int totalCount;

    public List<FavoriteBean> getFavoriteVos() {
        return favoriteVos;
    }

    public void setFavoriteVos(List<FavoriteBean> favoriteVos) {
        this.favoriteVos = favoriteVos;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
