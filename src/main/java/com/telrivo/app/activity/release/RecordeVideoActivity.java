/*
 * initData adds the single tab, builds one AlivcRecordInputParam and calls initRecord, which
 * copies its settings onto the record view and then creates a recorder with matching media info.
 * The view reports a finished clip through OnFinishListener. openEditor then packs the path,
 * duration and ratio into a one-item MediaInfo list and sends it to the editor activity with the
 * same settings. The lifecycle methods start the preview on resume, stop it on pause and destroy
 * the recorder on destroy.
 */
package com.telrivo.app.activity.release;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.base.AlivcRecordInputParam;
import com.telrivo.app.aliyun.base.BeautySDKType;
import com.telrivo.app.aliyun.base.VideoDisplayParam;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.aliyun.record.AlivcRecorder;
import com.telrivo.app.aliyun.record.AlivcRecorderFactory;
import com.telrivo.app.aliyun.record.OnFinishListener;
import com.telrivo.app.aliyun.weight.AliyunSVideoRecordView;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * Multi-clip recording screen. Hosts AliyunSVideoRecordView, which needs this activity, the tab
 * layout and the line view before its recorder is set; a finished recording (or a photo taken for
 * editing) opens the editor.
 */
public class RecordeVideoActivity extends BaseActivity {

    @BindView(R.id.aliyunSVideoRecordView)
    AliyunSVideoRecordView mVideoRecordView;
    @BindView(R.id.tablayout_video)
    TabLayout tablayout_video;
    @BindView(R.id.view_line)
    View view_line;

    private AlivcRecordInputParam mInputParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorde_video;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void initData() {
        tablayout_video.addTab(tablayout_video.newTab().setText("拍视频"));
        // The duration limits are written as seconds times 1000, giving clips from 3 to 60
        // seconds. Gop and frame are both 30.
        mInputParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(AlivcRecordInputParam.RATIO_MODE_9_16)
                .setMaxDuration(60 * 1000)
                .setMinDuration(3 * 1000)
                .setGop(30)
                .setFrame(30)
                .setVideoQuality(VideoQuality.HD)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .setVideoOutputPath(null)
                .setVideoRenderingMode(BeautySDKType.FACEUNITY)
                .setIsUseFlip(false)
                .setSvideoRace(false)
                .setIsAutoClearTemp(false)
                .setPlayDisplayParam(new VideoDisplayParam.Builder().build())
                .build();
        // initRecord reads mInputParam, so it must run after the build.
        initRecord();
    }

    private void initRecord() {
        // The view reads the activity, tab layout and line view while the recorder is set up.
        mVideoRecordView.setActivity(this);
        mVideoRecordView.setTabLayout(tablayout_video);
        mVideoRecordView.steViewLine(view_line);
        mVideoRecordView.setCompleteListener(new OnFinishListener() {
            @Override
            public void onComplete(String path, int duration, int ratioMode) {
                openEditor(path, duration, ratioMode);
            }
        });
        // Every setting goes onto the view before the setRecorder call at the end, so the recorder
        // is handed over only once the view is configured.
        mVideoRecordView.setGop(mInputParam.getGop());
        mVideoRecordView.isUseFlip(mInputParam.isUseFlip());
        mVideoRecordView.setMaxRecordTime(mInputParam.getMaxDuration());
        mVideoRecordView.setMinRecordTime(mInputParam.getMinDuration());
        mVideoRecordView.setRatioMode(mInputParam.getRatioMode());
        mVideoRecordView.setVideoQuality(mInputParam.getVideoQuality());
        mVideoRecordView.setResolutionMode(mInputParam.getResolutionMode());
        mVideoRecordView.setVideoCodec(mInputParam.getVideoCodec());
        mVideoRecordView.setRenderingMode(mInputParam.getmRenderingMode());
        mVideoRecordView.setSvideoRace(mInputParam.isSvideoRace());
        // The factory result is cast to AlivcRecorder, so the GENERAL type must produce one or
        // this throws ClassCastException.
        AlivcRecorder recorder = (AlivcRecorder) AlivcRecorderFactory.createAlivcRecorderFactory(
                AlivcRecorderFactory.RecorderType.GENERAL, this);
        // Fully qualified because the SDK's recorder MediaInfo shares its simple name with the
        // app's imported MediaInfo used in openEditor.
        com.aliyun.svideosdk.common.struct.recorder.MediaInfo info = new com.aliyun.svideosdk.common.struct.recorder.MediaInfo();
        info.setFps(35);
        info.setVideoWidth(mInputParam.getVideoWidth());
        info.setVideoHeight(mInputParam.getVideoHeight());
        info.setVideoCodec(mInputParam.getVideoCodec());
        recorder.setMediaInfo(info);
        recorder.setIsAutoClearClipVideos(mInputParam.isAutoClearTemp());
        mVideoRecordView.setRecorder(recorder);
    }

    /**
     * Hands the recorded clip (or the photo taken for editing) to the editor.
     */
    private void openEditor(String path, int duration, int ratioMode) {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.filePath = path;
        mediaInfo.startTime = 0;
        // isEditorImage tells a photo taken for editing apart from a video; the editor gets the
        // mime type aliyunImage for a photo and video otherwise.
        mediaInfo.mimeType = mVideoRecordView.isEditorImage() ? "aliyunImage" : "video";
        mediaInfo.duration = duration;
        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
        mediaInfos.add(mediaInfo);
        Intent intent = new Intent();
        // The editor is started by a class name string, so renaming or moving that class breaks
        // this with no compile error.
        intent.setClassName(this, "com.telrivo.app.aliyun.editor.editor.EditorActivity");
        intent.putExtra("mFrame", mInputParam.getFrame());
        // ratioMode comes from the view's callback, not from mInputParam, so it can differ from
        // the 9:16 mode set in initData.
        intent.putExtra("mRatioMode", ratioMode);
        intent.putExtra("mGop", mInputParam.getGop());
        intent.putExtra("mVideoQuality", mInputParam.getVideoQuality());
        intent.putExtra("mResolutionMode", mInputParam.getResolutionMode());
        intent.putExtra("mVideoCodec", mInputParam.getVideoCodec());
        // Fixed for this screen: the music cannot be replaced and a watermark is requested.
        intent.putExtra("canReplaceMusic", false);
        intent.putExtra("hasWaterMark", true);
        intent.putParcelableArrayListExtra("mediaInfos", mediaInfos);
        startActivity(intent);
    }

    /**
     * Permissions the record view checks before a clip starts (request code 1000).
     */
    public String[] getPermission() {
        // A fresh array on each call, holding the camera, microphone and both storage permissions.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is restarted on each resume, after the view's own onResume.
        mVideoRecordView.onResume();
        mVideoRecordView.startPreview();
    }

    @Override
    protected void onPause() {
        // The view is paused and its preview stopped before super.onPause, the reverse of the
        // order used in onResume.
        mVideoRecordView.onPause();
        mVideoRecordView.stopPreview();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The recorder handed over in initRecord is released first, before the base class tears
        // down.
        mVideoRecordView.destroyRecorder();
        super.onDestroy();
    }
}
