package com.telrivo.app.bean;

/**
 * One report reason. flag marks a reason that takes typed text; selected and inputContent are set on the client.
 */
public class VideoFeedbackInfo {

    private String contentId;
    private String contentName;
    private boolean flag;
    private boolean selected;
    private String inputContent;

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }
}
