package com.telrivo.app.aliyun.record.control;

/**
 *
 * Description 底部按钮点击事件回调
 *
 */
public interface ControlViewListener {
    /**
     * 回删视频事件
     */
    void onDeleteClick();

    /**
     * 返回上级页面
     */
    void onBackClick();

    /**
     * 下一步，完成视频录制
     */
    void onNextClick();

    /**
     * 录制速率选择事件
     */
    void onRateSelect(float rate);

    /**
     * 切换比例大小
     *
     * @param aspectRatio 比例类型
     */
    void onChangeAspectRatioClick(int aspectRatio);

    /**
     * 美颜效果点击事件
     */
    void onBeautyFaceClick();

    /**
     * 相机切换事件
     */
    void onCameraSwitch();

    /**
     * 闪光灯切换事件
     */
    void onLightSwitch(FlashType flashType);

    /**
     * 音乐事件
     */
    void onMusicClick();

    /**
     * 滤镜效果事件
     */
    void onFilterEffectClick();

    /**
     * 动图效果事件
     */
    void onGifEffectClick();

    /**
     * 准备录制
     *
     * @param readyRecord {@code true} 表示已经准备好录制, {@code false} 表示取消录制
     */
    void onReadyRecordClick(boolean readyRecord);

    /**
     * 开始录制事件
     */
    void onStartRecordClick();

    /**
     * 停止录制事件
     */
    void onStopRecordClick();

    /**
     * 本地动图或照片查看
     */
    void onTakePhotoClick();

    /**
     * 动画视频效果图
     */
    void onAnimFilterClick();

    /**
     * 切换到调试模式
     */
    void onRaceDebug(boolean isRaceLive);
}
