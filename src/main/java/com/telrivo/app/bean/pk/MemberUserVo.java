package com.telrivo.app.bean.pk;

/**
 * The member shown on one side of a PK pair.
 */
public class MemberUserVo {

    private String memberNickname;
    private String photoUrl;

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
