/*
 * Turns the download stream into event-bus posts, tagging the shared DownloadInfo with a status
 * string: "download" on each emission, "over" on completion, and on failure "pause" or "error"
 * depending on whether the URL is still in DownloadManager's map.
 */
package com.telrivo.app.download;

import com.telrivo.app.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DownloadObserver implements Observer<DownloadInfo> {

    /**
     * Last emitted info; stays null if the chain ends before DownloadSubscribe emits, e.g. when a
     * duplicate URL is filtered out.
     */
    public DownloadInfo downloadInfo;
    public Disposable d;//可以用于取消注册的监听者

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        downloadInfo.setDownloadStatus("download");
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onError(Throwable e) {
        MyLog.d("myron", "onError ..." + e.getMessage());
        // 出错发生在开始下载之前，没有下载信息可通知
        if (downloadInfo == null) {
            return;
        }
        //暂停时请求已从map中移除，仍在map中则表示下载出错
        if (DownloadManager.getInstance().getDownloadUrl(downloadInfo.getUrl())) {
            MyLog.d("myron", "onError ...DOWNLOAD_ERROR ");
            DownloadManager.getInstance().pauseDownload(downloadInfo.getUrl());
            //删除原来的文件
            DownloadManager.getInstance().deleteFile(downloadInfo.getFileName());
            downloadInfo.setDownloadStatus("error");
            EventBus.getDefault().post(downloadInfo);
        } else {
            MyLog.d("myron", "onError ..DOWNLOAD_PAUSE");
            downloadInfo.setDownloadStatus("pause");
            EventBus.getDefault().post(downloadInfo);
        }
    }

    @Override
    public void onComplete() {
        MyLog.d("myron", "onComplete ... DOWNLOAD_OVER");
        if (downloadInfo != null) {
            downloadInfo.setDownloadStatus("over");
            EventBus.getDefault().post(downloadInfo);
        }
    }
}
