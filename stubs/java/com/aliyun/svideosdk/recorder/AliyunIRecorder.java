package com.aliyun.svideosdk.recorder;

import android.view.SurfaceView;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;

/**
 * Stand-in for the short-video SDK's camera recorder.
 */
public interface AliyunIRecorder {
    void setMediaInfo(MediaInfo mediaInfo);

    void setGop(int gop);

    void setVideoQuality(VideoQuality quality);

    void setVideoFlipH(boolean flip);

    AliyunIClipManager getClipManager();

    void setFocusMode(int mode);

    int getCameraCount();

    void setCamera(CameraType cameraType);

    void setBeautyStatus(boolean on);

    void setRecordCallback(RecordCallback callback);

    void setFaceTrackInternalMaxFaceCount(int maxFaceCount);

    void setDisplayView(SurfaceView view);

    void applyFilter(EffectFilter filter);

    void setMusic(String path, long startTime, long duration);

    /** Switches to the other camera and returns its {@link CameraType#getType()}. */
    int switchCamera();

    void setLight(FlashType flashType);

    void takePhoto(boolean needBitmap);

    void startPreview();

    void stopPreview();

    void setOutputPath(String path);

    void startRecording();

    void stopRecording();

    /** Joins the clips into one file, reported through onFinish; 0 on success. */
    int finishRecording();

    void destroy();
}
