/*
 * Passes upload events from the VOD resumable uploader to an UploadFileCallBack on the UI thread.
 * Each forwarded event is logged, then posted through the activity's runOnUiThread so the receiver
 * can touch views. The activity is held weakly, so once it has been collected, events are still
 * logged but no longer delivered. Retry and retry-resume events are only logged and never reach
 * the callback. The failure callback receives neither the code nor the message.
 */
package com.telrivo.app.listener;

import android.app.Activity;

import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.telrivo.app.utils.MyLog;

import java.lang.ref.WeakReference;

public class ResumableVODUploadCallbackImpl extends ResumableVODUploadCallback {

    /**
     * Weak so that a pending upload does not keep a finished activity alive; runOnUi reads it
     * afresh on every event.
     */
    private WeakReference<Activity> weakReference;
    private UploadFileCallBack uploadFileCallBack;

    public ResumableVODUploadCallbackImpl(Activity activity, UploadFileCallBack uploadFileCallBack) {
        weakReference = new WeakReference<>(activity);
        this.uploadFileCallBack = uploadFileCallBack;
    }

    /**
     * Drops the runnable when the activity is gone; nothing is queued to run later.
     */
    private void runOnUi(Runnable runnable) {
        Activity activity = weakReference.get();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public void onUploadFinished(UploadFileInfo uploadFileInfo, VodUploadResult result) {
        // The result fields are read here on the calling thread, before the hop to the UI thread.
        MyLog.d("myron", "onUploadFinished  ImageUrl= " + result.getImageUrl() + ",Videoid" + result.getVideoid());
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the runnable, so a null callback passed to the
                // constructor is tolerated for every forwarded event.
                if (uploadFileCallBack != null) {
                    uploadFileCallBack.onUploadFinished(uploadFileInfo, result);
                }
            }
        });
    }

    @Override
    public void onUploadSucceed(UploadFileInfo info) {
        MyLog.d("myron", "onUploadSucceed  FilePath= " + info.getFilePath());
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (uploadFileCallBack != null) {
                    uploadFileCallBack.onUploadSucceed();
                }
            }
        });
    }

    @Override
    public void onUploadFailed(UploadFileInfo info, String code, String message) {
        // The code and message are only logged; the callback learns that the upload failed but not
        // why.
        MyLog.d("myron", "onUploadFailed  message= " + message + " code = " + code);
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (uploadFileCallBack != null) {
                    uploadFileCallBack.onUploadFailed();
                }
            }
        });
    }

    @Override
    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
        MyLog.d("myron", "onUploadProgress  uploadedSize= " + uploadedSize + " totalSize = " + totalSize);
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (uploadFileCallBack != null) {
                    uploadFileCallBack.onUploadProgress(uploadedSize, totalSize);
                }
            }
        });
    }

    @Override
    public void onUploadTokenExpired() {
        MyLog.d("myron", "onUploadTokenExpired  .... ");
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (uploadFileCallBack != null) {
                    uploadFileCallBack.onUploadTokenExpired();
                }
            }
        });
    }

    /**
     * Not forwarded, so the callback sees no event while a retry is under way.
     */
    @Override
    public void onUploadRetry(String code, String message) {
        MyLog.d("myron", "onUploadRetry  message= " + message + " code = " + code);
    }

    @Override
    public void onUploadRetryResume() {
        MyLog.d("myron", "onUploadRetryResume  .... ");
    }

    @Override
    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
        MyLog.d("myron", "onUploadStarted  .... ");
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (uploadFileCallBack != null) {
                    uploadFileCallBack.onUploadStarted(uploadFileInfo);
                }
            }
        });
    }
}
