package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

/**
 * Stand-in for the VOD upload SDK's callback that is also told each file's result.
 */
public abstract class ResumableVODUploadCallback extends VODUploadCallback {
    public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
    }
}
