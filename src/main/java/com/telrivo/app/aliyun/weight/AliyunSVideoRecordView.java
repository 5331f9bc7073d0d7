/*
 * Hosts the camera preview, a control overlay and a segmented timeline bar, and drives a mix
 * recorder through clip-by-clip recording and final merging. Callers set the configuration fields,
 * the activity, the finish listener, the tab layout and the divider view, and only then call
 * setRecorder, which pushes the settings into the recorder and builds the child views. Recorder
 * callbacks are posted to the UI thread, and they coordinate with the click handlers through
 * tempIsComplete, isStopToCompleteDuration and isMaxDuration. Merging runs
 * recorder.finishRecording on a background AsyncTask, and onFinish hands the output path to the
 * OnFinishListener. A photo is written to a JPEG off the UI thread and reported as a 3000 ms item.
 */
package com.telrivo.app.aliyun.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aliyun.common.utils.BitmapUtil;
import com.aliyun.common.utils.CommonUtil;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.effect.EffectBean;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.common.struct.project.Source;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.RecordCallback;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.LocalVideoActivity;
import com.telrivo.app.activity.release.RecordeVideoActivity;
import com.telrivo.app.aliyun.base.AlivcRecordInputParam;
import com.telrivo.app.aliyun.base.BeautySDKType;
import com.telrivo.app.aliyun.base.Constants;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.OnEffectActionLister;
import com.telrivo.app.aliyun.editor.util.FixedToastUtils;
import com.telrivo.app.aliyun.record.AlivcIMixRecorderInterface;
import com.telrivo.app.aliyun.record.OnFilterItemClickListener;
import com.telrivo.app.aliyun.record.OnFinishListener;
import com.telrivo.app.aliyun.record.control.ControlView;
import com.telrivo.app.aliyun.record.control.ControlViewListener;
import com.telrivo.app.aliyun.record.control.FlashType;
import com.telrivo.app.aliyun.record.control.RecordState;
import com.telrivo.app.aliyun.util.DensityUtils;
import com.telrivo.app.aliyun.util.PermissionUtils;
import com.telrivo.app.aliyun.util.ThreadUtils;
import com.telrivo.app.aliyun.util.TimeFormatterUtils;
import com.telrivo.app.dialog.DeleteRecordVideoPopupView;
import com.telrivo.app.dialog.RecordFliterPopupView;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.StatusBarUtils;
import com.telrivo.app.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 录制界面
 */

public class AliyunSVideoRecordView extends FrameLayout {

    /**
     * Only created for a non-mix recorder; for a mix recorder it stays null and is still passed to
     * setDisplayView.
     */
    private SurfaceView mRecorderSurfaceView;
    /**
     * These defaults are read once by initRecorder, so their setters only reach the recorder when
     * called before setRecorder.
     */
    private int mGop = 5;
    private boolean mIsUseFlip = false;
    /**
     * Milliseconds, compared against clipManager.getDuration(); it is also read live by the next,
     * delete and stop handlers, so changing it later affects those checks but not the clip
     * manager.
     */
    private int minRecordTime = 2000;
    /**
     * 15 * 1000 = 15000 ms, given both to the clip manager and to the timeline bar.
     */
    private int maxRecordTime = 15 * 1000;
    private int mRatioMode = AlivcRecordInputParam.RATIO_MODE_3_4;
    private VideoQuality mVideoQuality = VideoQuality.HD;
    private int mResolutionMode = 2;
    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;
    private BeautySDKType mRenderingMode;
    private boolean isSvideoRace = false;
    private CameraType cameraType = CameraType.BACK;
    private AliyunIClipManager clipManager;
    private OnFinishListener mCompleteListener;
    private boolean mIsBackground;
    private AlivcIMixRecorderInterface recorder;
    /**
     * Keys of mConflictEffects that restoreConflictEffect knows how to reapply.
     */
    public final static int TYPE_FILTER = 1;//滤镜
    public final static int TYPE_MUSIC = 3;//音乐
    /**
     * Remembers the last effect per type so it can be reapplied on onInitReady; as a
     * LinkedHashMap, putting an existing key replaces the value but keeps its first insertion
     * position, which fixes the reapply order.
     */
    private LinkedHashMap<Integer, Object> mConflictEffects;
    /**
     * Built on the first filter click and then reused, so the listener is attached only once.
     */
    private BasePopupView recordFliterPopupView;

    /**
     * Goes false in stopRecord and back to true in onComplete or onError; start and stop clicks
     * are ignored while it is false, so a second stop cannot be issued before the first one
     * resolves.
     */
    private boolean tempIsComplete = true;//recorder onComplete 回调后此字段为 true
    /**
     * True from stopRecord until onComplete; while true, next and delete clicks return early, and
     * onFinish does not forward its path.
     */
    private boolean isStopToCompleteDuration;//停止录制后，是否还在等待 onComplete
    /**
     * Set by onMaxDuration and cleared by deleting a clip or clearing all; while true, start only
     * resets the state to STOP, and a valid completed clip triggers merging.
     */
    private boolean isMaxDuration = false;//是否录制到最大时长。true：达到最大时长；false：未达到最大时长；
    /**
     * Total of the finished clips plus the in-progress clip, recomputed on every onProgress.
     */
    private int recordTime = 0;//记录录制时长
    /**
     * True after a photo is handed to the listener, and reset to false when video merging begins.
     */
    private boolean isEditorImage = false;

    private ControlView mControlView;//加载控制相机 view
    private RecordeVideoActivity mActivity;
    private RecordTimelineView mRecordTimeView;
    private Source filterSource;//要设置的滤镜

    /**
     * 展示特效和TabLayout
     */
    private TabLayout tablayout_video;
    private View view_line;

    /**
     * Null until setRecorder has run initRecorder.
     */
    public AliyunIClipManager getClipManager() {
        return clipManager;
    }

    public AliyunSVideoRecordView(Context context) {
        super(context);
        mConflictEffects = new LinkedHashMap<>();
    }

    public AliyunSVideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mConflictEffects = new LinkedHashMap<>();
    }

    public AliyunSVideoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mConflictEffects = new LinkedHashMap<>();
    }


    /**
     * Order matters: initRecorder adds the preview surface first and initVideoView adds the
     * controls and timeline afterwards, so the later views draw above the preview; mActivity must
     * already be set because every child view is built from it.
     */
    public void setRecorder(AlivcIMixRecorderInterface recorder) {
        this.recorder = recorder;
        initRecorder();
        initVideoView();
    }

    private void initRecorder() {
        recorder.setGop(mGop);
        recorder.setVideoQuality(mVideoQuality);
        recorder.setRatioMode(mRatioMode);
        recorder.useFlip(mIsUseFlip);
        recorder.setResolutionMode(mResolutionMode);
        clipManager = recorder.getClipManager();
        // The clip manager enforces the same limits that the UI checks use, so onMaxDuration fires
        // at maxRecordTime.
        clipManager.setMaxDuration(getMaxRecordTime());
        clipManager.setMinDuration(minRecordTime);
        recorder.setFocusMode(0);
        // With a single camera BACK is forced; otherwise the field is kept, so a camera chosen
        // earlier through onCameraSwitch survives a new recorder.
        cameraType = recorder.getCameraCount() == 1 ? CameraType.BACK : cameraType;
        recorder.setCamera(cameraType);
        recorder.setBeautyStatus(false);
        //设置显示view
        initVideoContainer();
        //录制回调
        recorder.setRecordCallback(new RecordCallback() {

            @Override
            public void onComplete(final boolean validClip, final long clipDuration) {

                // May arrive off the UI thread; tempIsComplete is set here immediately, and the UI
                // work is posted.
                MyLog.d("myron", "onComplete   duration : " + clipDuration + ", clipManager.getDuration() = " + clipManager.getDuration() + " validClip = " + validClip);
                tempIsComplete = true;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        MyLog.d("myron", "onComplete    isStopToCompleteDuration:" + isStopToCompleteDuration);
                        // destroyRecorder may have nulled the recorder before this posted runnable
                        // runs.
                        if (recorder == null) {
                            return;
                        }
                        if (recorder.isMixRecorder() && !isMaxDuration) {
                            ToastUtil.shortToast(R.string.alivc_mix_record_continue);
                        }

                        // Cleared before handleStopCallback and finishRecording so that onFinish,
                        // which checks this flag, forwards the merged path.
                        isStopToCompleteDuration = false;

                        handleStopCallback(validClip, clipDuration);

                        // 有效的片段才需要去合成
                        if (isMaxDuration && validClip) {
                            // Merging is automatic only when the limit was hit; otherwise the user
                            // merges through the next button.
                            finishRecording();
                        }
                    }
                });
            }

            @Override
            public void onFinish(final String outputPath) {
                MyLog.d("myron", "onFinish:" + outputPath + " isStopToCompleteDuration = " + isStopToCompleteDuration);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dereferences mActivity, so setActivity must have been called; the
                        // loading dialog shown by finishRecording is closed here on success.
                        if (mActivity.isShowLoading()) {
                            mActivity.hideLoading();
                        }
                        if (mCompleteListener != null) {
                            final int duration = clipManager.getDuration();
                            // The path is forwarded with the total clip duration and the ratio
                            // mode unless a stop is still awaiting onComplete.
                            if (!isStopToCompleteDuration) {
                                mCompleteListener.onComplete(outputPath, duration, mRatioMode);
                            }
                        }
                    }
                });
            }

            @Override
            public void onProgress(final long duration) {
                // Read on the callback thread: the duration of the finished clips, while duration
                // is the progress of the current clip; for example, 4000 ms finished plus 1500 ms
                // current gives recordTime 5500, which becomes the label text.
                final int currentDuration = clipManager.getDuration();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        recordTime = 0;
                        if (mRecordTimeView != null) {
                            // The timeline shows only the current segment length; finished
                            // segments are already sealed by clipComplete.
                            mRecordTimeView.setDuration((int) duration);
                        }
                        recordTime = (int) (currentDuration + duration);

                        // Once stopped, late progress events still update recordTime and the bar
                        // but no longer overwrite the time label.
                        if (mControlView != null && mControlView.getRecordState().equals(RecordState.STOP)) {
                            return;
                        }
                        if (mControlView != null) {
                            mControlView.setRecordTime(TimeFormatterUtils.formatTime(recordTime));
                        }
                    }
                });
            }

            @Override
            public void onMaxDuration() {
                MyLog.d("myron", "onMaxDuration:");
                // Set on the callback thread before posting, so a following onComplete already
                // sees it and starts merging.
                isMaxDuration = true;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mControlView != null) {
                            mControlView.setRecordState(RecordState.STOP);
                        }

                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                MyLog.d("myron", "onError:" + errorCode);

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Re-enables start and stop clicks and shows the tabs again; if the error
                        // came during merging, only the loading dialog is closed, otherwise the
                        // clip is treated as invalid and its segment is zeroed.
                        tempIsComplete = true;
                        showTabLayout();

                        if (mActivity.isShowLoading()) {
                            mActivity.hideLoading();
                        } else {
                            handleStopCallback(false, 0);
                        }
                    }
                });
            }

            @Override
            public void onInitReady() {
                MyLog.d("myron", "onInitReady");
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The recorder has just become ready, so the remembered filter and music
                        // are pushed into it again.
                        restoreConflictEffect();
                    }
                });

            }

            /**
             * 图片数据回调
             * @param data 回调数据
             */
            @Override
            public void onPictureDataBack(byte[] data) {
            }

            /**
             * 画面数据回调
             * @param bitmap 回调数据
             */
            @Override
            public void onPictureBack(final Bitmap bitmap) {
                // 子线程去生成图片 以免卡住界面
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        // Names the file after the current millis inside the app's record
                        // directory, so repeated photos get distinct files.
                        String imgPath = Constants.SDCardConstants.getDir(mActivity.getApplicationContext()) + File.separator + System.currentTimeMillis() + "-photo.jpg";
                        try {
                            // On IOException the trace is printed and the editor is not opened.
                            BitmapUtil.generateFileFromBitmap(bitmap, imgPath, "jpg");
                            // 回到主线程打开编辑页
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    openEditorActivity(imgPath);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            /**
             * 动画滤镜背景资源解压成功
             */
            @Override
            public void onDrawReady() {

            }
        });
        // Face tracking inside the recorder is capped at two faces.
        recorder.setFaceTrackInternalMaxFaceCount(2);
    }


    /**
     * 打开编辑页
     */
    private void openEditorActivity(String outputPath) {
        // Marks image mode and reports the JPEG to the listener as a 3000 ms item with the current
        // ratio mode; mCompleteListener must be set.
        isEditorImage = true;
        //图片时长3秒，也可以是其它数值
        mCompleteListener.onComplete(outputPath, 3000, mRatioMode);
    }

    /**
     * 是否是编辑图片状态
     *
     * @return true：编辑图片状态
     */
    public boolean isEditorImage() {
        return isEditorImage;
    }

    /**
     * Runs after initRecorder has added the surface; addView appends, so the controls sit above
     * the preview and the timeline above the controls.
     */
    private void initVideoView() {
        initControlView();
        initRecordTimeView();
    }

    /**
     * 重新设置特效
     */
    private void restoreConflictEffect() {
        // Nothing to restore before any effect is chosen or after destroyRecorder.
        if (mConflictEffects.isEmpty() || recorder == null) {
            return;
        }

        EffectBean effectBean;
        for (Map.Entry<Integer, Object> next : mConflictEffects.entrySet()) {
            final int type = next.getKey();
            switch (type) {
                case TYPE_FILTER:
                    // The filter may wrap a null source; that is how the none entry of the filter
                    // list is stored.
                    recorder.applyFilter((EffectFilter) next.getValue());
                    break;
                case TYPE_MUSIC:
                    effectBean = (EffectBean) next.getValue();
                    // With a bean whose source is null, setMusic still runs with a null path and
                    // the stored start and duration; a null bean is skipped.
                    String path = null;
                    if (effectBean != null) {
                        if (effectBean.getSource() != null) {
                            path = effectBean.getSource().getPath();
                        }
                        recorder.setMusic(path, effectBean.getStartTime(), effectBean.getDuration());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化录制界面
     */
    private void initControlView() {
        // Built from mActivity, so setActivity must come before setRecorder.
        mControlView = new ControlView(mActivity);
        addSubView(mControlView);
        mControlView.setControlViewListener(new ControlViewListener() {
            // With no recorded clips, back closes the activity; otherwise a dialog offers to leave
            // (onCancel) or to delete every clip and stay (onComplete).
            @Override
            public void onBackClick() {
                // 退出
                if (clipManager.getDuration() == 0) {
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                } else {//提示
                    new XPopup.Builder(mActivity)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(new DeleteRecordVideoPopupView(mActivity, new OnEffectActionLister() {
                                @Override
                                public void onCancel() {
                                    if (mActivity != null) {
                                        mActivity.finish();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    clearAllRecordData();
                                }
                            })).show();

                }
            }

            @Override
            public void onNextClick() {
                // A stop is still waiting for onComplete, so the clip list is not final yet.
                if (isStopToCompleteDuration) {//录制没有结束
                    return;
                }
                // Compares the total of finished clips: with the default 2000 ms, 1800 ms shows
                // the toast and 2500 ms starts merging.
                if (clipManager.getDuration() < minRecordTime) {
                    ToastUtil.shortToast("视频时长需大于3秒哦");
                } else {
                    finishRecording();
                }

            }

            @Override
            public void onCameraSwitch() {
                if (recorder != null) {
                    // switchCamera returns the new camera as an int, which is matched to a
                    // CameraType by getType for both this field and the control view; with no
                    // match both stay unchanged.
                    int type = recorder.switchCamera();
                    for (CameraType cameraType : CameraType.values()) {
                        if (cameraType.getType() == type) {
                            AliyunSVideoRecordView.this.cameraType = cameraType;
                        }
                    }
                    if (mControlView != null) {
                        for (CameraType cameraType : CameraType.values()) {
                            if (cameraType.getType() == type) {
                                mControlView.setCameraType(cameraType);
                            }
                        }
                        // Switching back to the rear camera with flash ON turns the torch back on.
                        if (mControlView.getFlashType() == FlashType.ON && mControlView.getCameraType() == CameraType.BACK) {
                            recorder.setLight(com.aliyun.svideosdk.common.struct.recorder.FlashType.TORCH);
                        }

                    }
                }
            }

            @Override
            public void onLightSwitch(FlashType type) {
                if (recorder != null) {
                    // Maps the app's flash type to the SDK enum by comparing names; with no name
                    // match no light call is made.
                    com.aliyun.svideosdk.common.struct.recorder.FlashType[] values = com.aliyun.svideosdk.common.struct.recorder.FlashType.values();
                    for (com.aliyun.svideosdk.common.struct.recorder.FlashType flashType : values) {
                        if (type.toString().equals(flashType.toString())) {
                            recorder.setLight(flashType);
                        }
                    }
                }
                // Flash ON on the rear camera is then overridden with TORCH, so the light stays
                // lit while recording instead of only firing.
                if (mControlView.getFlashType() == FlashType.ON && mControlView.getCameraType() == CameraType.BACK) {
                    recorder.setLight(com.aliyun.svideosdk.common.struct.recorder.FlashType.TORCH);
                }
            }

            @Override
            public void onRateSelect(float rate) {
            }


            @Override
            public void onAnimFilterClick() {
                // Requests a photo from the recorder; onPictureBack above saves a delivered bitmap
                // and opens the editor.
                recorder.takePhoto(true);
            }

            @Override
            public void onTakePhotoClick() {
                // Leaves recording to pick a local video.
                mActivity.startActivity(new Intent(mActivity, LocalVideoActivity.class));
            }

            @Override
            public void onRaceDebug(boolean isDebug) {
            }

            @Override
            public void onStartRecordClick() {

                // Ignored while a previous stop is unresolved, which keeps start and stop strictly
                // alternating.
                if (!tempIsComplete) {
                    return;
                }
                startRecord();
            }

            @Override
            public void onStopRecordClick() {
                if (!tempIsComplete) {
                    return;
                }
                stopRecord();
            }

            @Override
            public void onDeleteClick() {
                // Deleting while a clip is still being finalized would remove the wrong part.
                if (isStopToCompleteDuration) {//录制没有结束
                    return;
                }

                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .navigationBarColor(ContextCompat.getColor(mActivity, R.color.alivc_common_bg_black))
                        .asConfirm("", "删除上一段视频？", "保留", "删除", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The timeline segment and the recorder part are removed together,
                                // keeping the two lists in step.
                                mRecordTimeView.deleteLast();
                                recorder.deleteLastPart();
                                // Deleting frees room, so recording may start again.
                                isMaxDuration = false;
                                mControlView.setRecordTime(TimeFormatterUtils.formatTime(clipManager.getDuration()));

                                // With zero left the control view drops its recorded-piece state;
                                // below the minimum, for example 1500 ms against 2000 ms, it shows
                                // the last-recorded view.
                                if (clipManager.getDuration() == 0) {//删除完了
                                    mControlView.setHasRecordPiece(false);
                                } else if (clipManager.getDuration() < minRecordTime) {

                                    mControlView.showLastRecoredView();
                                }
                            }
                        }, null, false, R.layout.dialog_common_model)
                        .show();
            }

            @Override
            public void onFilterEffectClick() {
                showFilterEffectView();
            }

            @Override
            public void onBeautyFaceClick() {
            }

            @Override
            public void onGifEffectClick() {
            }

            @Override
            public void onMusicClick() {

            }

            @Override
            public void onReadyRecordClick(boolean isReady) {

            }

            @Override
            public void onChangeAspectRatioClick(int ratioMode) {
            }

        });
    }

    /**
     * 展示滤镜特效选择
     */
    private void showFilterEffectView() {
        // The popup and its click listener are created once and reused on later clicks.
        if (recordFliterPopupView == null) {
            RecordFliterPopupView recordFliterPopupView = new RecordFliterPopupView(mActivity);
            this.recordFliterPopupView = new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .navigationBarColor(ContextCompat.getColor(mActivity, R.color.color_222222))
                    .asCustom(recordFliterPopupView);
            recordFliterPopupView.setOnFilterItemClickListener(new OnFilterItemClickListener() {
                @Override
                public void onItemClick(EffectInfo info, int position) {
                    if (info != null) {
                        filterSource = info.getSource();
                        // Position 0 is the none entry, so the source is set to null and the
                        // filter is cleared.
                        if (position == 0) {//无
                            filterSource = null;
                        }

                        EffectFilter effectFilter = new EffectFilter(filterSource);
                        recorder.applyFilter(effectFilter);
                        // Replaces any earlier filter so that onInitReady restores only the latest
                        // one.
                        mConflictEffects.put(TYPE_FILTER, effectFilter);

                    }
                }
            });
        }
        recordFliterPopupView.show();
    }

    /**
     * Prefers the set activity, falls back to the view's context when it is a FragmentActivity,
     * and otherwise returns null.
     */
    private FragmentManager getFragmentManager() {
        FragmentManager fragmentManager = null;
        if (mActivity != null) {
            fragmentManager = mActivity.getSupportFragmentManager();
        } else {
            Context context = getContext();
            if (context instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            }
        }
        return fragmentManager;
    }

    /**
     * 初始化录制进度条
     */
    private void initRecordTimeView() {
        // Full width and 3 dp tall, with 14 dp side margins and a top margin of 12 dp plus the
        // status bar height, so it sits just below the status bar.
        mRecordTimeView = new RecordTimelineView(mActivity);
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mActivity, 3));
        params.setMargins(DensityUtils.dip2px(mActivity, 14)
                , DensityUtils.dip2px(mActivity, 12) + StatusBarUtils.getStatusBarHeight(mActivity)
                , DensityUtils.dip2px(mActivity, 14), 0);
        // 这里重新定义一个颜色主题
        mRecordTimeView.setColor(R.color.color_ffcd2c, R.color.color_3E93FD, R.color.app_same_bg, R.color.color_white_50);
        // Uses the same limits as the clip manager so the bar's marks match the recorder's checks.
        mRecordTimeView.setMaxDuration(maxRecordTime);
        mRecordTimeView.setMinDuration(minRecordTime);
        addView(mRecordTimeView, params);
    }

    private void initVideoContainer() {
        // A mix recorder brings its own display, so the surface is skipped and the null field is
        // passed on.
        if (!recorder.isMixRecorder()) {
            // 非合拍录制时使用普通的surface
            initRecorderSurfaceView();
        }
        recorder.setDisplayView(mRecorderSurfaceView, null);
    }

    /**
     * 录制预览图
     */
    private void initRecorderSurfaceView() {
        mRecorderSurfaceView = new SurfaceView(mActivity);
        addSubView(mRecorderSurfaceView);
    }

    /**
     * Every child added through here fills the whole frame.
     */
    private void addSubView(View subView) {
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(subView, params);
    }

    public void setActivity(RecordeVideoActivity activity) {
        this.mActivity = activity;
    }

    public void setCompleteListener(OnFinishListener completeListener) {
        this.mCompleteListener = completeListener;
    }

    public void setGop(int gop) {
        this.mGop = gop;
    }

    public void isUseFlip(boolean isUseFlip) {
        this.mIsUseFlip = isUseFlip;
    }

    public int getMaxRecordTime() {
        return maxRecordTime;
    }

    /**
     * The flag is only read by startRecord, which refuses to start while the host is paused.
     */
    public void onPause() {
        mIsBackground = true;
    }

    public void onResume() {
        mIsBackground = false;
    }

    /**
     * Changes after setRecorder reach neither the clip manager nor the timeline bar.
     */
    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setRatioMode(int ratioMode) {
        this.mRatioMode = ratioMode;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.mVideoQuality = videoQuality;
    }

    public void setResolutionMode(int resolutionMode) {
        this.mResolutionMode = resolutionMode;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.mVideoCodec = videoCodec;
    }

    public void setRenderingMode(BeautySDKType renderingMode) {
        this.mRenderingMode = renderingMode;
    }

    public void setSvideoRace(boolean isSvideoRace) {
        this.isSvideoRace = isSvideoRace;
    }

    // 开始录制
    private void startRecord() {
        MyLog.d("myron", "startRecord ...开始录制");
        // Without the permissions, they are requested with request code 1000 and this click is
        // dropped; the user must tap again after granting them.
        if (!PermissionUtils.checkPermissionsGroup(mActivity, mActivity.getPermission())) {
            if (mActivity != null) {
                PermissionUtils.requestPermissions(mActivity, mActivity.getPermission(), 1000);
                return;
            }
        }
        // Refuses to record when CommonUtil.SDFreeSize() reports less than 50000000.
        if (CommonUtil.SDFreeSize() < 50000000) {
            String warnning = getResources().getString(R.string.alivc_music_no_free_memory);
            FixedToastUtils.show(mActivity, warnning);
            return;
        }

        // At the limit the button is just reset to STOP; a clip must be deleted first.
        if (isMaxDuration) {
            mControlView.setRecordState(RecordState.STOP);
            return;
        }

        // Tabs are hidden and the control view is switched to recording before startRecording, and
        // each clip gets its own file named by the current millis.
        if (recorder != null && !mIsBackground) {
            hideTabLayout();
            mControlView.setRecordState(RecordState.RECORDING);
            mControlView.setRecording(true);
            String videoPath = Constants.SDCardConstants.getDir(mActivity) + System.currentTimeMillis() + "-record.mp4";
            MyLog.d("myron", "startRecord ...videoPath = " + videoPath);
            recorder.setOutputPath(videoPath);
            recorder.startRecording();
        }
    }

    /**
     * 结束录制
     */
    private void stopRecord() {
        MyLog.d("myron", "stopRecord ...停止录制");
        // Stops only when a recorder exists, no stop is pending, and the control view is
        // recording; both flags are set before stopRecording so that start, stop, next and delete
        // wait for onComplete.
        if (recorder != null && !isStopToCompleteDuration && mControlView.isRecording()) {
            isStopToCompleteDuration = true;
            tempIsComplete = false;
            showTabLayout();
            recorder.stopRecording();
        }
    }

    /**
     * 录制结束回调
     */
    private void handleStopCallback(boolean validClip, long duration) {
        // The submit button follows the total finished duration: with a minimum of 2000 ms, 1500
        // ms passes false and 2500 ms passes true.
        if (clipManager.getDuration() < minRecordTime) {
            mControlView.setHideSubmitOk(false);
        } else {
            mControlView.setHideSubmitOk(true);
        }
        mControlView.setRecordState(RecordState.STOP);
        if (mControlView != null) {
            mControlView.setRecording(false);
        }

        // An invalid clip zeroes the in-progress segment and is not sealed, so the bar shows
        // nothing for it.
        if (!validClip) {
            if (mRecordTimeView != null) {
                mRecordTimeView.setDuration(0);
            }
            return;
        }
        // A valid clip sets its final length and clipComplete seals it as a segment.
        if (mRecordTimeView != null) {
            mRecordTimeView.setDuration((int) duration);
            mRecordTimeView.clipComplete();
        }
    }

    public void startPreview() {

        // Safe to call before setRecorder or after destroyRecorder; it does nothing then.
        if (recorder == null) {
            return;
        }
        recorder.startPreview();
    }

    public void stopPreview() {
        if (recorder == null) {
            return;
        }
        // A control view left in READY is reset to STOP and not recording.
        if (mControlView != null && mControlView.getRecordState().equals(RecordState.READY)) {
            mControlView.setRecordState(RecordState.STOP);
            mControlView.setRecording(false);
        }

        // An active recording is stopped before the preview, so its result comes back through
        // onComplete.
        if (mControlView != null && mControlView.getRecordState().equals(RecordState.RECORDING)) {
            recorder.stopRecording();
        }
        recorder.stopPreview();

        // Only the control view's flash state is reset to OFF; no light call is made on the
        // recorder here.
        if (mControlView != null && mControlView.getFlashType() == FlashType.ON && mControlView.getCameraType() == CameraType.BACK) {
            mControlView.setFlashType(FlashType.OFF);
        }
    }

    /**
     * Cancels any pending merge with interruption, releases the recorder and nulls it so that
     * posted onComplete runnables return early, then unbinds the control view.
     */
    public void destroyRecorder() {
        if (finishRecodingTask != null) {
            finishRecodingTask.cancel(true);
            finishRecodingTask = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
            MyLog.d("myron", "recorder destroy");
        }

        if (mControlView != null) {
            mControlView.unBinderView();
            mControlView = null;
        }
    }

    private AsyncTask<Void, Integer, Integer> finishRecodingTask;

    /**
     * 结束录制
     */
    private void finishRecording() {
        // Leaves image mode, shows the loading dialog that onFinish or a failure later closes, and
        // merges on the shared thread pool instead of the serial default.
        isEditorImage = false;
        //开始结束录制，弹出loading，等待录制回调
        mActivity.showLoading("视频合成中");
        finishRecodingTask = new FinishRecodingTask(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 执行finishRecording的async
     */
    public static class FinishRecodingTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * A weak reference lets a destroyed view be collected while the merge is running.
         */
        WeakReference<AliyunSVideoRecordView> weakReference;

        FinishRecodingTask(AliyunSVideoRecordView reference) {
            weakReference = new WeakReference<>(reference);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            if (weakReference == null) {
                return -1;
            }
            int result = -1;
            AliyunSVideoRecordView aliyunSVideoRecordView = weakReference.get();
            if (aliyunSVideoRecordView != null) {
                // The blocking merge runs on the worker thread; -1 is returned when the view is
                // gone.
                result = aliyunSVideoRecordView.recorder.finishRecording();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            if (weakReference == null) {
                return;
            }
            // Only a nonzero code is handled here with a toast and closing the loading dialog;
            // success is reported through onFinish.
            if (integer != 0) {
                AliyunSVideoRecordView aliyunSVideoRecordView = weakReference.get();
                MyLog.e("myron", "合成失败 错误码 : " + integer);
                if (aliyunSVideoRecordView != null) {
                    ToastUtil.shortToast("视频合成失败");
                    if (aliyunSVideoRecordView.mActivity.isShowLoading()) {
                        aliyunSVideoRecordView.mActivity.hideLoading();
                    }
                }
            }
        }
    }

    /**
     * Required before recording starts, because hideTabLayout and showTabLayout dereference it.
     */
    public void setTabLayout(TabLayout tablayout_video) {
        this.tablayout_video = tablayout_video;
    }

    public void steViewLine(View view_line) {
        this.view_line = view_line;
    }

    /**
     * 隐藏 tablaout 滤镜，音乐 等特效
     */
    private void hideTabLayout() {//录制时隐藏
        // While recording, the tabs are hidden and the divider line shown; showTabLayout reverses
        // both.
        tablayout_video.setVisibility(GONE);
        view_line.setVisibility(VISIBLE);
    }

    /**
     * 显示 tablaout 滤镜，音乐 等特效
     */
    private void showTabLayout() {//未录制时显示
        tablayout_video.setVisibility(VISIBLE);
        view_line.setVisibility(GONE);
    }

    /**
     * Deletes every recorded part; only when the total is then 0 are the max flag, timeline, time
     * label and recorded-piece state reset.
     */
    public void clearAllRecordData() {
        if (clipManager != null) {
            clipManager.deleteAllPart();
            if (clipManager.getDuration() == 0) {
                isMaxDuration = false;
                mRecordTimeView.clear();
                mControlView.setRecordTime(TimeFormatterUtils.formatTime(clipManager.getDuration()));
                mControlView.setHasRecordPiece(false);
            }
        }
    }
}
