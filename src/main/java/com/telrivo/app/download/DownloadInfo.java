/*
 * Holds one download's url, fixed at construction, and the name, title, sizes and status that the
 * downloader updates as it goes. toString prints progress as progress/total for logs.
 */
package com.telrivo.app.download;

/**
 * State of one file download, posted on EventBus as it progresses. downloadStatus is one of
 * "download", "pause", "error", "over" or "cancel"; progress and total are in bytes.
 */
public class DownloadInfo {
    /**
     * Final, so one object always describes the same download.
     */
    private final String url;
    private String fileName;
    private String fileTitle;
    /**
     * Stays 0 until set. Check that it is positive before dividing progress by it.
     */
    private long total;
    private long progress;
    /**
     * Null until the first status is set; check for null before comparing it with the status
     * strings.
     */
    private String downloadStatus;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public String toString() {
        return "DownloadInfo{url=" + url + ", fileName=" + fileName + ", fileTitle=" + fileTitle
                + ", progress=" + progress + "/" + total + ", status=" + downloadStatus + "}";
    }
}
