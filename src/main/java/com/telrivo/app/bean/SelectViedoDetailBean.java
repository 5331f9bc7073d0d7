package com.telrivo.app.bean;

/**
 * One of the user's videos offered for PK matching. randomSelected is set on the client when the pick was random.
 */
public class SelectViedoDetailBean {

    private String id;
    private String publishUserId;
    private String publishTitle;
    private String publishCoverUrl;
    private int publishType;
    private boolean randomSelected;

    public String getId() {
        return id;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public int getPublishType() {
        return publishType;
    }

    public boolean isRandomSelected() {
        return randomSelected;
    }

    public void setRandomSelected(boolean randomSelected) {
        this.randomSelected = randomSelected;
    }
}
