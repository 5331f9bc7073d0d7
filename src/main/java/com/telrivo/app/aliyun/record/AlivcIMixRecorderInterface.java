package com.telrivo.app.aliyun.record;

import android.view.SurfaceView;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.RecordCallback;

/**
 * What the record view needs from a recorder, so a plain and a mix (duet) recorder can stand
 * behind the same view.
 */
public interface AlivcIMixRecorderInterface {
    void setGop(int gop);

    void setVideoQuality(VideoQuality quality);

    void setRatioMode(int ratioMode);

    void useFlip(boolean isUseFlip);

    void setResolutionMode(int resolutionMode);

    AliyunIClipManager getClipManager();

    void setFocusMode(int mode);

    int getCameraCount();

    void setCamera(CameraType cameraType);

    void setBeautyStatus(boolean on);

    void setRecordCallback(RecordCallback callback);

    void setFaceTrackInternalMaxFaceCount(int maxFaceCount);

    /**
     * True for a recorder that mixes the camera with a played video.
     */
    boolean isMixRecorder();

    /**
     * @param cameraView preview of the camera
     * @param playView   the played video of a mix recorder, null otherwise
     */
    void setDisplayView(SurfaceView cameraView, SurfaceView playView);

    void applyFilter(EffectFilter effectFilter);

    void setMusic(String path, long startTime, long duration);

    /**
     * @return the type value of the camera now in use
     */
    int switchCamera();

    void setLight(FlashType flashType);

    void takePhoto(boolean needBitmap);

    void deleteLastPart();

    void startPreview();

    void stopPreview();

    void setOutputPath(String path);

    void startRecording();

    void stopRecording();

    /**
     * Joins the clips into the output file; blocks, so run it off the UI thread.
     *
     * @return 0 on success, an error code otherwise
     */
    int finishRecording();

    void release();
}
