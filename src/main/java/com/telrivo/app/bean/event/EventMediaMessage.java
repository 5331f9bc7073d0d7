/*
 * Wraps media results with an int code: a single MediaInfo, a list of selected MediaInfo items, or
 * a single MediaInfo plus a message, depending on which constructor builds it.
 */
package com.telrivo.app.bean.event;

import com.telrivo.app.aliyun.media.MediaInfo;

import java.util.List;

public class EventMediaMessage {
    private int code;
    private String message;
    private MediaInfo mediaInfo;
    private List<MediaInfo> selectMedias;

    /**
     * Leaves selectMedias and message null, so readers must check which field was filled.
     */
    public EventMediaMessage(MediaInfo mediaInfo, int code) {
        this.mediaInfo = mediaInfo;
        this.code = code;
    }

    /**
     * This and the first constructor both take an object then an int, so a literal null first
     * argument is ambiguous at compile time and must be cast; mediaInfo and message stay null
     * here.
     */
    public EventMediaMessage(List<MediaInfo> selectMedias, int code) {
        this.selectMedias = selectMedias;
        this.code = code;
    }

    public EventMediaMessage(MediaInfo mediaInfo, String message, int code) {
        this.mediaInfo = mediaInfo;
        this.message = message;
        this.code = code;
    }

    public List<MediaInfo> getSelectMedias() {
        return selectMedias;
    }

    public void setSelectMedias(List<MediaInfo> selectMedias) {
        this.selectMedias = selectMedias;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
