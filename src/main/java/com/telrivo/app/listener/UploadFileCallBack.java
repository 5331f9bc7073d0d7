/*
 * Upload events handed to the UI by ResumableVODUploadCallbackImpl; a failure carries no details,
 * and progress reports the uploaded and total sizes.
 */
package com.telrivo.app.listener;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public interface UploadFileCallBack {

    void onUploadFinished(UploadFileInfo uploadFileInfo,VodUploadResult result);

    void onUploadSucceed();

    void onUploadFailed();

    void onUploadProgress(long uploadedSize, long totalSize);

    void onUploadTokenExpired();

    void onUploadStarted(UploadFileInfo uploadFileInfo);


}
