/*
 * Drives the on-screen controls of the recording screen: it inflates its layout into itself, has
 * ButterKnife bind the child views, turns touches on the record button into start or stop
 * requests, and routes clicks on the other buttons to a ControlViewListener. The host reports
 * progress back through setRecordState, setRecording, setHasRecordPiece and setRecordTime, and
 * those calls decide which buttons are shown. The view keeps the flash mode and camera type
 * itself. Every request to the host is skipped while no listener is set, so the listener must be
 * set before any touch or click matters.
 */
package com.telrivo.app.aliyun.record.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.util.DensityUtils;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.utils.StatusBarUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

/**
 * 视频录制操作栏
 */
public class ControlView extends RelativeLayout implements View.OnTouchListener {
    /**
     * Returned by ButterKnife.bind in init and released by unBinderView; the binding it wraps
     * keeps references to this view until then.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_record_back)
    ImageView ivBack;
    @BindView(R.id.ll_right_layout)
    LinearLayout ll_right_layout;
    @BindView(R.id.iv_record_video)
    ImageView iv_record_video;
    @BindView(R.id.tv_record_duration)
    TextView tv_record_duration;
    @BindView(R.id.iv_delete_record_video)
    ImageView iv_delete_record_video;

    @BindView(R.id.iv_record_ok)
    ImageView iv_record_ok;

    @BindView(R.id.tv_light_switch)
    TextView tv_light_switch;

    @BindView(R.id.tv_local_video)
    TextView tv_local_video;

    @BindView(R.id.tv_editor_photo)
    TextView tv_editor_photo;
    /**
     * Starts OFF, is toggled by the flash button and is handed to onLightSwitch.
     */
    private FlashType flashType = FlashType.OFF;
    /**
     * Set by the host; while it is FRONT the flash button shows a toast and leaves flashType
     * unchanged.
     */
    private CameraType cameraType = CameraType.BACK;
    private ControlViewListener mListener;
    /**
     * Starts at STOP. Holds COUNT_DOWN_RECORDING after a RECORDING request arrives in READY.
     * onTouch and the view updates compare against this raw value, while getRecordState folds the
     * countdown into RECORDING.
     */
    private RecordState recordState = RecordState.STOP;
    /**
     * Set only by the host through setRecording and kept apart from recordState; while true, a
     * touch on the record button outside the raw RECORDING state sends no start request.
     */
    private boolean isRecording = false;
    /**
     * Whether at least one recorded piece exists; together with recordState it chooses between the
     * delete and done buttons and the local-video button.
     */
    private boolean hasRecordPiece = false;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true attaches the inflated views as children of this view, so ButterKnife can
        // find them from this view.
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_recorder_view_control, this, true);
        unbinder = ButterKnife.bind(this);
        setViewListener();

        //返回按钮避开状态栏
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivBack.getLayoutParams();
        // The context must be an Activity, or this cast throws ClassCastException. The margin is
        // the status bar height plus 25 dp as converted by DensityUtils.dip2px; if that gives 75
        // and the status bar is 72 px, the back button sits 147 px from the top.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight((Activity) context) + DensityUtils.dip2px(context, 25.0F);
        ivBack.setLayoutParams(layoutParams);
    }

    private void setViewListener() {
        // Only the record button uses raw touches; the other buttons get their clicks through the
        // ButterKnife binding.
        iv_record_video.setOnTouchListener(this);
    }

    /**
     * Call once, when the view is no longer used: a second call reaches the binding's unbind
     * again, which throws IllegalStateException. Afterwards the bound view fields are null, so
     * setters that touch views must not be called.
     */
    public void unBinderView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 抬起时开始录制，录制中再次点击停止录制
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When FastClickUtil reports a conflicting click, the gesture is refused; returning false
        // on ACTION_DOWN also means the later events of that gesture are not delivered here.
        if (FastClickUtil.isRecordWithOtherClick()) {
            return false;
        }

        // Consuming ACTION_DOWN is required for the UP or CANCEL of the same gesture to arrive;
        // nothing is sent on press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // CANCEL is treated like UP, so a gesture taken away by a parent still starts or stops
        // recording. Only the raw RECORDING state sends a stop; READY, STOP and
        // COUNT_DOWN_RECORDING all fall to the start branch.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (recordState == RecordState.RECORDING) {
                if (mListener != null) {
                    mListener.onStopRecordClick();
                }
            } else {
                // The host-set isRecording flag suppresses the start request; for example, in
                // COUNT_DOWN_RECORDING with isRecording true, an UP sends nothing.
                if (mListener != null && !isRecording) {
                    mListener.onStartRecordClick();
                }
            }
        }
        return true;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setControlViewListener(ControlViewListener controlViewListener) {
        mListener = controlViewListener;
    }

    public FlashType getFlashType() {
        return flashType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public RecordState getRecordState() {
        // Callers see the countdown as RECORDING; after setRecordState(READY) then
        // setRecordState(RECORDING), the field is COUNT_DOWN_RECORDING but this returns RECORDING.
        if (recordState.equals(RecordState.COUNT_DOWN_RECORDING) || recordState.equals(RecordState.RECORDING)) {
            return RecordState.RECORDING;
        }
        return recordState;
    }

    /**
     * 设置录制状态
     */
    public void setRecordState(RecordState state) {
        // A RECORDING request arriving in READY is stored as COUNT_DOWN_RECORDING; from any other
        // state, and for any other value, the requested state is stored as is.
        if (state == RecordState.RECORDING) {
            if (this.recordState == RecordState.READY) {
                this.recordState = RecordState.COUNT_DOWN_RECORDING;
            } else {
                this.recordState = state;
            }
        } else {
            this.recordState = state;
        }
        // Views are refreshed on every call, even when the state did not change.
        updateAllViews();
    }

    public void setRecordTime(String time) {
        tv_record_duration.setText(time);
    }

    /**
     * Only RECORDING and STOP change views; in READY and COUNT_DOWN_RECORDING everything keeps its
     * last visibility. The STOP branch leaves the done and local-video buttons as they were, so
     * setHasRecordPiece or showLastRecoredView settles those.
     */
    private void updateAllViews() {
        if (recordState == RecordState.RECORDING) {
            ivBack.setVisibility(GONE);
            ll_right_layout.setVisibility(GONE);
            iv_delete_record_video.setVisibility(GONE);
            iv_record_ok.setVisibility(GONE);
            tv_local_video.setVisibility(GONE);
            tv_record_duration.setVisibility(VISIBLE);
            iv_record_video.setImageResource(R.mipmap.ic_video_recording);
        } else if (recordState == RecordState.STOP) {
            ivBack.setVisibility(VISIBLE);
            ll_right_layout.setVisibility(VISIBLE);
            iv_delete_record_video.setVisibility(VISIBLE);
            tv_record_duration.setVisibility(GONE);
            iv_record_video.setImageResource(R.mipmap.ic_record_video_default);
        }
    }

    /**
     * 显示完成按钮并设置其选中状态
     */
    public void setHideSubmitOk(boolean show) {
        // Always makes the done button visible, whatever the argument; the argument only sets its
        // selected state.
        iv_record_ok.setVisibility(VISIBLE);
        iv_record_ok.setSelected(show);
    }

    /**
     * 点击停止显示下一步
     */
    public void showLastRecoredView() {
        // Shows the done and delete buttons and clears the done button's selected state, without
        // changing recordState or tv_local_video.
        iv_record_ok.setVisibility(VISIBLE);
        iv_record_ok.setSelected(false);
        iv_delete_record_video.setVisibility(VISIBLE);
    }

    public void setHasRecordPiece(boolean hasRecordPiece) {
        this.hasRecordPiece = hasRecordPiece;
        // Visibility is recomputed at once from the new flag and the current raw recordState.
        updateDeleteView();
    }

    private void updateDeleteView() {
        // With no piece, or in the raw RECORDING state, the local-video button replaces delete and
        // done. COUNT_DOWN_RECORDING does not match here, so with a piece it shows delete and
        // done.
        if (!hasRecordPiece || recordState == RecordState.RECORDING) {
            iv_delete_record_video.setVisibility(GONE);
            iv_record_ok.setVisibility(GONE);
            tv_local_video.setVisibility(VISIBLE);
        } else {
            iv_delete_record_video.setVisibility(VISIBLE);
            iv_record_ok.setVisibility(VISIBLE);
            tv_local_video.setVisibility(GONE);
        }
    }

    @OnClick({R.id.tv_editor_photo, R.id.tv_camera_switch, R.id.tv_filter, R.id.tv_light_switch, R.id.tv_local_video, R.id.iv_record_back, R.id.iv_record_ok, R.id.iv_delete_record_video})
    public void onViewClick(View v) {
        // This is a second debounce on top of the binding's listener; a click dropped here reaches
        // neither the listener nor the analytics call at the end.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_record_back://返回
                mListener.onBackClick();
                break;

            case R.id.iv_delete_record_video://删除视频
                mListener.onDeleteClick();
                break;

            case R.id.iv_record_ok://完成视频录制
                mListener.onNextClick();
                break;

            // The photo-editor button reports onAnimFilterClick, and the local-video button below
            // reports onTakePhotoClick.
            case R.id.tv_editor_photo://编辑照片
                mListener.onAnimFilterClick();
                break;

            case R.id.tv_camera_switch://切换摄像头
                mListener.onCameraSwitch();
                break;

            case R.id.tv_filter://滤镜
                mListener.onFilterEffectClick();
                break;

            case R.id.tv_light_switch://打开、关闭闪光灯
                // On the front camera the click ends here with a toast, skipping the toggle, the
                // listener and the analytics call.
                if (cameraType == CameraType.FRONT) {
                    ToastUtil.shortToast("只有后置摄像头才能使用闪光灯!");
                    return;
                }

                // The button's selected state follows flashType, so the icon and the value flip
                // together.
                if (flashType == FlashType.ON) {
                    flashType = FlashType.OFF;
                    tv_light_switch.setSelected(false);
                } else {
                    flashType = FlashType.ON;
                    tv_light_switch.setSelected(true);
                }
                mListener.onLightSwitch(flashType);
                break;
            case R.id.tv_local_video://本地录制照片
                mListener.onTakePhotoClick();
                break;
            default:
                break;
        }
        // Reached for every click that passes both guards, except a flash click on the front
        // camera.
        UMEventUtils.clickCommonEvent(v);
    }

    /**
     * Sets only the field; tv_light_switch keeps its selected state, and the next flash click
     * toggles from the value given here.
     */
    public void setFlashType(FlashType flashTypee) {
        this.flashType = flashTypee;
    }
}
