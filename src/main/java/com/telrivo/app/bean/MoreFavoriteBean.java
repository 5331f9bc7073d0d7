/*
 * Holds one result of favorite records: a total count plus a list of AdminFavoriteVo entries, each
 * carrying the favoriting user's id, nickname, photo URL, type and time. It has no logic; the
 * methods only read or replace fields.
 */
package com.telrivo.app.bean;

import java.util.List;

public class MoreFavoriteBean {

    /**
     * totalCount is set on its own and is not derived from the list, so it can differ from
     * adminFavoriteVos.size(). It reads 0 until set.
     */
    private int totalCount;
    private List<AdminFavoriteVo> adminFavoriteVos;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list, or null if none was set, so callers must check for null before
     * iterating.
     */
    public List<AdminFavoriteVo> getAdminFavoriteVos() {
        return adminFavoriteVos;
    }

    public void setAdminFavoriteVos(List<AdminFavoriteVo> adminFavoriteVos) {
        this.adminFavoriteVos = adminFavoriteVos;
    }

    /**
     * Non-static inner class: each instance needs an enclosing MoreFavoriteBean, is created as
     * outer.new AdminFavoriteVo(), and keeps a hidden reference to it.
     */
    public class AdminFavoriteVo {
        private String id;
        private String publishId;
        private String favoriteUserId;
        private String favoriteUserNickname;
        private String photoUrl;
        private int favoriteType;
        /**
         * favoriteTime is a String with no parsing here, and favoriteType is an int that reads 0
         * when unset.
         */
        private String favoriteTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPublishId() {
            return publishId;
        }

        public void setPublishId(String publishId) {
            this.publishId = publishId;
        }

        public String getFavoriteUserId() {
            return favoriteUserId;
        }

        public void setFavoriteUserId(String favoriteUserId) {
            this.favoriteUserId = favoriteUserId;
        }

        public String getFavoriteUserNickname() {
            return favoriteUserNickname;
        }

        public void setFavoriteUserNickname(String favoriteUserNickname) {
            this.favoriteUserNickname = favoriteUserNickname;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getFavoriteType() {
            return favoriteType;
        }

        public void setFavoriteType(int favoriteType) {
            this.favoriteType = favoriteType;
        }

        public String getFavoriteTime() {
            return favoriteTime;
        }

        public void setFavoriteTime(String favoriteTime) {
            this.favoriteTime = favoriteTime;
        }
    }

}
