/*
 * Holds one music template record: identifiers, title, cover and audio locations, usage counters,
 * an availability flag, a position and a link to a DownloadInfo object. Every member is a private
 * field with a plain getter and setter, so nothing is checked or derived, and whatever a caller
 * sets is returned unchanged. Until set, numeric fields read 0, delFlag reads false and references
 * read null.
 */
package com.telrivo.app.bean;

import com.telrivo.app.download.DownloadInfo;

public class MusicTemplateBean {
    private String id;//音乐id
    private String musicTitle;//音乐标题
    private String coverName;//封面名称
    private String coverUrl;//封面url
    private String musicFileName;//音乐文件名称
    private String musicUrl;//音乐url
    /**
     * Stored as an int, so sizes above 2147483647 cannot be held, and this class fixes no unit for
     * the value.
     */
    private int fileSize;//文件大小
    private int quoteCount;//被引用次数
    private int auditionCount;//试听次数
    private int duration;//音乐时长
    private boolean delFlag;//是否可用
    private String publishUser;//发布人
    /**
     * Set only through its setter, and nothing here fills it from musicUrl or musicFileName, so
     * callers keep these fields in step themselves.
     */
    private String saveFilePath;
    private int position;//位置
    /**
     * Kept by reference: the getter returns the same DownloadInfo instance that was set, so
     * changes made to it are seen by everything that holds this bean.
     */
    private DownloadInfo downloadInfo;//下载信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public String getCoverName() {
        return coverName;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMusicFileName() {
        return musicFileName;
    }

    public void setMusicFileName(String musicFileName) {
        this.musicFileName = musicFileName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getQuoteCount() {
        return quoteCount;
    }

    public void setQuoteCount(int quoteCount) {
        this.quoteCount = quoteCount;
    }

    public int getAuditionCount() {
        return auditionCount;
    }

    public void setAuditionCount(int auditionCount) {
        this.auditionCount = auditionCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returns the flag as stored, and a new bean reports false until setDelFlag is called.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }
}
