/*
 * Implements the recorder interface over one SDK recorder, forwarding most calls unchanged. Ratio
 * and resolution modes are stored, and once setMediaInfo has supplied a MediaInfo, each mode
 * change turns them into an output width and height. These are written into that info and applied
 * to the recorder again. The play view of a mix recorder is ignored, and release can delete all
 * recorded clips first.
 */
package com.telrivo.app.aliyun.record;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.aliyun.svideosdk.recorder.RecordCallback;
import com.aliyun.svideosdk.recorder.impl.AliyunRecorderCreator;
import com.telrivo.app.aliyun.base.AlivcRecordInputParam;

/**
 * The plain (camera only) recorder: passes each call to the SDK recorder. The ratio and resolution
 * modes set the output size of the media info (width 360/480/540/720, aspect 3:4, 1:1 or 9:16).
 */
public class AlivcRecorder implements AlivcIMixRecorderInterface {
    /**
     * Output widths indexed by resolution mode 0 to 3; out-of-range modes are clamped to the ends.
     */
    private static final int[] WIDTHS = {360, 480, 540, 720};

    private final AliyunIRecorder mRecorder;
    private MediaInfo mMediaInfo;
    /**
     * Defaults are 9:16 and resolution mode 3, which gives 720 x 1280.
     */
    private int mRatioMode = AlivcRecordInputParam.RATIO_MODE_9_16;
    private int mResolutionMode = 3;
    /**
     * Read only in release; false keeps the clips.
     */
    private boolean mIsAutoClearClipVideos;

    public AlivcRecorder(Context context) {
        mRecorder = AliyunRecorderCreator.getRecorderInstance(context);
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        mMediaInfo = mediaInfo;
        // The info is kept so later mode changes can resize it; the stored modes are applied only
        // on the next setRatioMode or setResolutionMode call.
        mRecorder.setMediaInfo(mediaInfo);
    }

    /**
     * When true, the recorded clips are deleted once the recorder is released.
     */
    public void setIsAutoClearClipVideos(boolean isAutoClear) {
        mIsAutoClearClipVideos = isAutoClear;
    }

    private void updateOutputSize() {
        // Before setMediaInfo nothing can be sized; the new mode is only stored.
        if (mMediaInfo == null) {
            return;
        }
        // Clamped index, e.g. mode 5 gives index 3 (720) and mode -1 gives index 0 (360).
        int width = WIDTHS[Math.max(0, Math.min(mResolutionMode, WIDTHS.length - 1))];
        // 1:1 keeps the width, 3:4 takes width*4/3, and any other mode takes width*16/9 with
        // integer division. For example, 540 gives 720 for 3:4 and 960 for 9:16.
        int height = mRatioMode == AlivcRecordInputParam.RATIO_MODE_1_1 ? width : mRatioMode == AlivcRecordInputParam.RATIO_MODE_3_4 ? width * 4 / 3 : width * 16 / 9;
        mMediaInfo.setVideoWidth(width);
        mMediaInfo.setVideoHeight(height);
        // The changed info is passed to the recorder again.
        mRecorder.setMediaInfo(mMediaInfo);
    }

    @Override
    public void setGop(int gop) {
        mRecorder.setGop(gop);
    }

    @Override
    public void setVideoQuality(VideoQuality quality) {
        mRecorder.setVideoQuality(quality);
    }

    @Override
    public void setRatioMode(int ratioMode) {
        mRatioMode = ratioMode;
        updateOutputSize();
    }

    @Override
    public void useFlip(boolean isUseFlip) {
        mRecorder.setVideoFlipH(isUseFlip);
    }

    @Override
    public void setResolutionMode(int resolutionMode) {
        mResolutionMode = resolutionMode;
        updateOutputSize();
    }

    @Override
    public AliyunIClipManager getClipManager() {
        return mRecorder.getClipManager();
    }

    @Override
    public void setFocusMode(int mode) {
        mRecorder.setFocusMode(mode);
    }

    @Override
    public int getCameraCount() {
        return mRecorder.getCameraCount();
    }

    @Override
    public void setCamera(CameraType cameraType) {
        mRecorder.setCamera(cameraType);
    }

    @Override
    public void setBeautyStatus(boolean on) {
        mRecorder.setBeautyStatus(on);
    }

    @Override
    public void setRecordCallback(RecordCallback callback) {
        mRecorder.setRecordCallback(callback);
    }

    @Override
    public void setFaceTrackInternalMaxFaceCount(int maxFaceCount) {
        mRecorder.setFaceTrackInternalMaxFaceCount(maxFaceCount);
    }

    @Override
    public boolean isMixRecorder() {
        // Only the camera is recorded here.
        return false;
    }

    @Override
    public void setDisplayView(SurfaceView cameraView, SurfaceView playView) {
        // Only the camera view is given to the SDK; playView is ignored.
        mRecorder.setDisplayView(cameraView);
    }

    @Override
    public void applyFilter(EffectFilter effectFilter) {
        mRecorder.applyFilter(effectFilter);
    }

    @Override
    public void setMusic(String path, long startTime, long duration) {
        mRecorder.setMusic(path, startTime, duration);
    }

    @Override
    public int switchCamera() {
        return mRecorder.switchCamera();
    }

    @Override
    public void setLight(FlashType flashType) {
        mRecorder.setLight(flashType);
    }

    @Override
    public void takePhoto(boolean needBitmap) {
        mRecorder.takePhoto(needBitmap);
    }

    @Override
    public void deleteLastPart() {
        // Removes the most recent clip through the clip manager.
        mRecorder.getClipManager().deletePart();
    }

    @Override
    public void startPreview() {
        mRecorder.startPreview();
    }

    @Override
    public void stopPreview() {
        mRecorder.stopPreview();
    }

    @Override
    public void setOutputPath(String path) {
        mRecorder.setOutputPath(path);
    }

    @Override
    public void startRecording() {
        mRecorder.startRecording();
    }

    @Override
    public void stopRecording() {
        mRecorder.stopRecording();
    }

    @Override
    public int finishRecording() {
        // Blocking; returns the SDK's result code unchanged.
        return mRecorder.finishRecording();
    }

    @Override
    public void release() {
        if (mIsAutoClearClipVideos) {
            // Clips are deleted before destroy, while the recorder is still alive.
            mRecorder.getClipManager().deleteAllPart();
        }
        mRecorder.destroy();
    }
}
