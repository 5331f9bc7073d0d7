/*
 * Hosts a short-video recording view, sets it up from one fixed set of recording parameters, and
 * sends the finished clip either to the device media library or to an editor screen. loadData
 * builds the parameter object and then wires the record view. That wiring covers a completion
 * listener, timing, ratio, quality, codec and rendering settings, and a general recorder carrying
 * its own media info. The completion listener and initRecord both read mInputParam, so the
 * parameters must exist before either runs. The lifecycle overrides start and stop the camera
 * preview with resume and pause, and release the recorder when the view is destroyed.
 */
package com.telrivo.app.fragment;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;

import butterknife.BindView;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.base.AlivcRecordInputParam;
import com.telrivo.app.aliyun.base.BeautySDKType;
import com.telrivo.app.aliyun.base.VideoDisplayParam;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.aliyun.record.AlivcRecorder;
import com.telrivo.app.aliyun.record.AlivcRecorderFactory;
import com.telrivo.app.aliyun.record.OnFinishListener;
import com.telrivo.app.aliyun.util.ThreadUtils;
import com.telrivo.app.aliyun.util.UriUtils;
import com.telrivo.app.aliyun.weight.AliyunSVideoRecordView;
import com.telrivo.app.base.NewLazyFragment;

import java.util.ArrayList;

public class RecordeVideoFragment extends NewLazyFragment {
    /**
     * Recording settings, built once in initInputParam; initRecord uses them to configure the view
     * and recorder, and the completion listener forwards several of them to the editor.
     */
    private AlivcRecordInputParam mInputParam;
    @BindView(R.id.aliyunSVideoRecordView)
    AliyunSVideoRecordView mVideoRecordView;
    /**
     * Sent to the editor as canReplaceMusic; nothing in this class assigns it, so from here it
     * stays at its default false.
     */
    private boolean isUseMusic;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {
        // Order matters: initRecord skips all view and recorder setup when mInputParam is null,
        // and the completion listener dereferences it, so the parameters are built first.
        initInputParam();
        initRecord();
    }

    private void initInputParam() {
        // The null guard keeps the first parameter object on a later loadData call instead of
        // rebuilding it.
        if (mInputParam == null) {
            // Durations are given in milliseconds, 60 * 1000 = 60000 and 3 * 1000 = 3000; gop 30
            // and frame 30 go both to the record view and, later, into the editor intent;
            // svideoRace false here selects the editor branch in onComplete.
            mInputParam = new AlivcRecordInputParam.Builder()
                    .setResolutionMode(3)
                    .setRatioMode(AlivcRecordInputParam.RATIO_MODE_9_16)
                    // 最大录制时长60s
                    .setMaxDuration(60 * 1000)
                    // 最小录制时长3s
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
        }
    }

    private void initRecord() {
        // Called when recording ends, with the clip path, its duration and the ratio mode actually
        // used.
        mVideoRecordView.setCompleteListener(new OnFinishListener() {
            @Override
            public void onComplete(final String path, int duration, int ratioMode) {
                // In race mode the clip is only saved to the device gallery and the screen closes;
                // otherwise it is handed to the editor.
                if (mInputParam.isSvideoRace()) {
                    // On Android 10 and later the clip is copied into MediaStore on a background
                    // thread, and finish is posted back to the UI thread only after the save call
                    // returns, so the activity is not closed mid-copy.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ThreadUtils.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                UriUtils.saveVideoToMediaStore(getContext(), path);
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity().finish();
                                    }
                                });
                            }
                        });
                    } else {
                        // On older versions the media scanner indexes the file as video/mp4; no
                        // completion callback is passed, so the activity finishes without waiting
                        // for the scan.
                        MediaScannerConnection.scanFile(getContext().getApplicationContext(), new String[]{path}, new String[]{"video/mp4"}, null);
                        getActivity().finish();
                    }
                } else {
                    // The single recorded clip is wrapped as a one-element media list starting at
                    // time 0 with the recorded duration, the form the editor receives under
                    // mediaInfos.
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.filePath = path;
                    mediaInfo.startTime = 0;
                    mediaInfo.mimeType = "video";
                    mediaInfo.duration = duration;
                    ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
                    mediaInfos.add(mediaInfo);

                    Intent intent = new Intent();
                    // The editor is addressed by a class-name string, so moving or renaming that
                    // activity breaks this only at run time.
                    intent.setClassName(getActivity(), "com.telrivo.app.aliyun.editor.editor.EditorActivity");
                    // The editor gets the same encoding settings used for recording, except the
                    // ratio mode, which comes from the completion callback.
                    intent.putExtra("mFrame", mInputParam.getFrame());
                    intent.putExtra("mRatioMode", ratioMode);
                    intent.putExtra("mGop", mInputParam.getGop());
                    intent.putExtra("mVideoQuality", mInputParam.getVideoQuality());
                    intent.putExtra("mResolutionMode", mInputParam.getResolutionMode());
                    intent.putExtra("mVideoCodec", mInputParam.getVideoCodec());
                    intent.putExtra("canReplaceMusic", isUseMusic);
                    intent.putExtra("hasWaterMark", true);
                    intent.putParcelableArrayListExtra("mediaInfos", mediaInfos);
                    startActivity(intent);
                }
            }
        });

        if (mInputParam != null) {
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
            // The factory result is cast to AlivcRecorder, so the GENERAL type must yield one or a
            // ClassCastException is thrown here.
            AlivcRecorder recorder = (AlivcRecorder) AlivcRecorderFactory.createAlivcRecorderFactory(
                    AlivcRecorderFactory.RecorderType.GENERAL, getContext());
            com.aliyun.svideosdk.common.struct.recorder.MediaInfo info = new com.aliyun.svideosdk.common.struct.recorder.MediaInfo();
            // The recorder media info uses a fixed 35 fps, separate from the frame value 30 set on
            // the parameters; width, height and codec come from the parameters.
            info.setFps(35);
            info.setVideoWidth(mInputParam.getVideoWidth());
            info.setVideoHeight(mInputParam.getVideoHeight());
            info.setVideoCodec(mInputParam.getVideoCodec());
            recorder.setMediaInfo(info);
            recorder.setIsAutoClearClipVideos(mInputParam.isAutoClearTemp());
            mVideoRecordView.setRecorder(recorder);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recorde_video;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is resumed before the preview starts; onPause undoes this in reverse, pausing
        // the view and stopping the preview before super.onPause.
        mVideoRecordView.onResume();
        mVideoRecordView.startPreview();
    }

    @Override
    public void onPause() {
        mVideoRecordView.onPause();
        mVideoRecordView.stopPreview();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The bound view field may already be null here, so the guard avoids a crash; the recorder
        // is destroyed before the base class tears down the view.
        if (mVideoRecordView != null) {
            mVideoRecordView.destroyRecorder();
        }
        super.onDestroyView();
    }
}
