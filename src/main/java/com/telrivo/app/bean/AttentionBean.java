package com.telrivo.app.bean;

/**
 * One row of the follow / fans lists. mutually is null when the row shows a plain follow button.
 */
public class AttentionBean {

    private String id;
    private String photoUrl;
    private String memberNickname;
    private boolean attention;
    private Boolean mutually;

    public String getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public Boolean getMutually() {
        return mutually;
    }

    public void setMutually(Boolean mutually) {
        this.mutually = mutually;
    }
}
